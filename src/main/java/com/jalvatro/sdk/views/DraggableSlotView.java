/*
 * Lets a photo slot be dragged across the pages of an inner ViewPager, using a floating copy of
 * its image. launchDragAndDrop sets the dragging flag and adds a scaled bitmap of the slot to the
 * WindowManager as an untouchable overlay. The next down or move event is then intercepted, so
 * later events arrive at onTouchEvent, which moves the overlay and labels what lies under the
 * finger. On up or cancel, drop calls the callback if a different image sits under the finger, or
 * else adds the dragged image to the current page. The drag source, the overlay, the window
 * manager and the window params are fields shared by these steps.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Image;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl;
import com.jalvatro.sdk.views.impl.PageView;

import java.util.List;

public class DraggableSlotView extends LinearLayout implements View.OnTouchListener {

    /**
     * Pixel cap on the height of the floating image. Taller images are scaled down and shorter
     * ones keep their size; for example, a 960-pixel-tall image gets a scale of 240 / 960 = 0.25.
     */
    public static int DRAG_IMAGE_MAX_HEIGHT = 240;

    /**
     * Set by launchDragAndDrop once the overlay is requested. It is cleared at the first
     * intercepted down or move, at drop, when the image cannot be decoded, or on any other
     * intercepted action.
     */
    private boolean dragging;
    private OnDragItem dragView;
    private DragItem dragSource;
    private DragItem dropTarget;
    private ViewPager viewPager;
    private int sourcePosition; // 拖动前的 photo slot index
    /**
     * Difference between raw screen coordinates and this view's local coordinates. It is added to
     * every overlay position so that local touch points map to window placement.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * Half the scaled bitmap's width and height, subtracted so that the overlay is centred on the
     * point it is placed at.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Must be set before a drop lands on another image, since endDropOnItems calls it without a
     * null check.
     */
    private DragCallback callback;

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public interface DragCallback {
        void endDrop();
    }

    public DraggableSlotView(Context context) {
        super(context);
        initViews();
    }

    public DraggableSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DraggableSlotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.draggable_slot_view_layout, this, true);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    /**
     * While dragging is set, the first down or move is claimed and the parent is told not to
     * intercept, so the rest of the gesture goes to onTouchEvent. Up, cancel and other actions
     * clear the flag and let the parent intercept again.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean didConsume;

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Cleared at once because, after interception, this view's onTouchEvent
                    // receives the following events without passing through here again.
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    recordTouchOffset(ev);
                    didConsume = true;

                    break;
                }
                didConsume = super.onInterceptTouchEvent(ev);
                break;
            default: {
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                didConsume = super.onInterceptTouchEvent(ev);
            }
        }

        return didConsume;

    }

    /**
     * The overlay starts at the item's top-left corner in window coordinates. With no image, or no
     * available display path, no drag starts, but the source position is still recorded.
     */
    public void launchDragAndDrop(DragItem dragView, int sourcePosition) {

        if (hasDragImage(dragView)) {
            dragSource = dragView;
            dragging = true;

            int[] location = new int[2];
            ((View) dragView).getLocationInWindow(location);
            startDragAt(location[0], location[1]);
        }

        this.sourcePosition = sourcePosition; // 记录 dragItem 的 slot 位置
    }

    private boolean hasDragImage(DragItem dragView) {
        return dragView != null && dragView.getDragImage() != null && dragView.getDragImage().isDisplayPathAvailable();
    }

    /**
     * Raw minus local gives this view's screen origin. For example, raw x 500 and local x 120 give
     * an offset of 380.
     */
    private void recordTouchOffset(MotionEvent ev) {
        int pointX = (int) ev.getX();
        int pointY = (int) ev.getY();
        touchOffsetX = (int) (ev.getRawX() - pointX);
        touchOffsetY = (int) (ev.getRawY() - pointY);
    }

    /**
     * The order matters. The source is notified first, any previous overlay is removed so only one
     * window stays attached, and only then is a new overlay added. If decoding fails, the source
     * gets endDrag(null) and the drag is cancelled before anything is added.
     */
    private void startDragAt(int x, int y) {
        dragSource.startDrag();
        removeDragView();
        dragView = createDragView(x, y);
        if (dragView == null) {
            dragSource.endDrag(null);
            dragging = false;
            return;
        }
        // removeDragView relies on this field having been set when the overlay was added.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(dragView, mWindowParams);
    }

    private void removeDragView() {
        if (dragView != null) {
            windowManager.removeView(dragView);
            dragView = null;
        }
    }

    /**
     * Shared by startDragAt, moveDragView and removeDragView. mWindowParams is replaced for each
     * drag by createDragView.
     */
    WindowManager windowManager = null;
    WindowManager.LayoutParams mWindowParams = null;

    /**
     * Returns null when the display path cannot be decoded. Otherwise it builds the overlay view
     * and fills mWindowParams and the drag offsets as side effects that startDragAt then uses.
     */
    private OnDragItem createDragView(int x, int y) {

        OnDragItem dragView = new OnDragItem(getContext());

        Bitmap dragBitmap = BitmapFactory.decodeFile(dragSource.getDragImage().getDisplayPath());
        if (dragBitmap == null) {
            return null;
        }
        int bitmapHeight = dragBitmap.getHeight();
        float scale = 1;
        if (bitmapHeight > DRAG_IMAGE_MAX_HEIGHT) {
            scale = DRAG_IMAGE_MAX_HEIGHT / (float) bitmapHeight;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The matrix keeps the aspect ratio, with filtering on. For example, 800x480 at scale 0.5
        // becomes 400x240.
        Bitmap newBitmap = Bitmap.createBitmap(dragBitmap, 0, 0, dragBitmap.getWidth(), dragBitmap.getHeight(), matrix, true);

        dragView.setDragBitmap(newBitmap);
        dragOffsetX = newBitmap.getWidth() / 2;
        dragOffsetY = newBitmap.getHeight() / 2;

        mWindowParams = new WindowManager.LayoutParams();
        // 设置图片的摆放位置，左上角摆放
        mWindowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // 设置 "偏移" ，因为 手指 触摸到屏幕上的位置不是图片摆放的左上角位置
        // 如果不这样设置，会有跳图现象出现
        mWindowParams.x = (int) (x - dragOffsetX + touchOffsetX);
        // Worked example: item x 300, bitmap width 400 (dragOffsetX 200) and touchOffsetX 40 give
        // a window x of 140.
        mWindowParams.y = (int) (y - dragOffsetY + touchOffsetY);
        // 宽和高随内容自适应
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 不可触摸、不获取焦点、保持亮屏、在整个屏幕内布局
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.alpha = 0.9f;
        // 不添加动画
        mWindowParams.windowAnimations = 0;

        return dragView;
    }

    /**
     * While an overlay exists, every event is consumed. Down and move refresh the offsets and move
     * the overlay; up and cancel drop and release the parent's interception. With no overlay,
     * LinearLayout handles the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean res = false;

        if (dragView != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Recomputed on each event, so any change in this view's screen position is
                    // applied before the overlay moves.
                    touchOffsetX = (int) (event.getRawX() - x);
                    touchOffsetY = (int) (event.getRawY() - y);
                    moveDragView(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    drop(x, y);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            res = true;
        } else {
            res = super.onTouchEvent(event);
        }

        return res;
    }

    /**
     * Hit testing and labels use the local point, while the window position adds the touch offset
     * to reach screen space.
     */
    private void moveDragView(int x, int y) {
        if (dragView != null) {
            mWindowParams.x = (int) (x - dragOffsetX + touchOffsetX);
            mWindowParams.y = (int) (y - dragOffsetY + touchOffsetY);
            windowManager.updateViewLayout(dragView, mWindowParams);

            updateTargetLabel(x, y);
        }
    }

    /**
     * Picks one of three states. A DragItem under the point is highlighted and shows the swap
     * label. Otherwise, if the current page view is found by the tag "pageView" plus the current
     * index (item 2 looks for "pageView2"), the add label is shown. Otherwise the label is hidden.
     */
    private void updateTargetLabel(int x, int y) {
        DragItem dropTarget = findDropTarget(x, y);

        PageView pageView = (PageView) viewPager.findViewWithTag("pageView" + viewPager.getCurrentItem());

        if (dropTarget != null) {
            dropTarget.onSelected();
            viewPager.setBackgroundResource(0);

            dragView.showTargetLabel(getContext().getString(R.string.swap_photo_label));

        } else if (pageView != null) {
            dragView.showTargetLabel(getContext().getString(R.string.add_photo_label));

        } else {
            dragView.hideTargetLabel();
        }
    }

    /**
     * The field is reset before each search. When items overlap, the last match in traversal order
     * wins.
     */
    private DragItem findDropTarget(int x, int y) {
        dropTarget = null;
        searchDropTarget(this, x, y);
        return dropTarget;
    }

    /**
     * Depth-first walk that passes this view's local point unchanged to contains. Every DragItem
     * not under the point is unselected, so only the current target keeps its highlight. Children
     * of a DragItem are not searched.
     */
    private void searchDropTarget(ViewGroup group, int x, int y) {
        DragItem dragItem;

        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {

            View child = group.getChildAt(i);
            if (child instanceof DragItem) {
                dragItem = (DragItem) child;
                if (dragItem.contains(x, y)) {
                    dropTarget = dragItem;
                } else {
                    dragItem.onUnselected();
                }
            } else if (child instanceof ViewGroup) {
                searchDropTarget((ViewGroup) child, x, y);
            }

        }

    }

    /**
     * The overlay is removed and the flag cleared on both paths, after the drop has been handled.
     */
    private void drop(int x, int y) {
        if (findDropTarget(x, y) != null) {
            endDropOnItems(this, x, y);
        } else {
            moveItemToPage(dragSource);
        }

        removeDragView();
        dragging = false;
    }

    /**
     * Reads the album page at the ViewPager's current index and asks the presenter for layouts
     * with one more image slot, the same spread setting and the same theme. It fills the first
     * candidate, stores it back, ends the drag and refreshes the adapter. For example, a page with
     * 3 image slots requests 4-slot layouts; an empty candidate list makes get(0) throw.
     */
    private void moveItemToPage(DragItem slotView) {

        viewPager.setBackgroundResource(0);

        int currentPosition = getCurrentItemIndexInPageList();
        Page currentPage = AlbumManager.Companion.getInstance().getCurrentAlbum().getPageList().get(currentPosition);
        int slotSize = currentPage.getImageSlotCount() + 1;

        // 计算出新的布局
        List<Page> candidates = BookPresenterImpl.Companion.getInstance().getPages(slotSize, currentPage.isSpread(), AlbumManager.Companion.getInstance().getCurrentAlbum().getThemeId());
        Page newPage = candidates.get(0);  // page 布局可能发生改变
        Page resultPage = mergeSlotContents(slotView, currentPage, newPage);

        BookPresenterImpl.Companion.getInstance().setPageAtIndex(currentPosition, resultPage);

        slotView.endDrag(null);

        // Tells the adapter that the page list changed, so the ViewPager rebuilds its pages from
        // the stored page.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.invalidate();
    }

    // 获取当前焦点的页面的索引
    private int getCurrentItemIndexInPageList() {
        return viewPager.getCurrentItem();
    }

    /**
     * Copies every old slot's content into the same index of the new page, then puts the dragged
     * image at the next index. For example, 3 old slots fill indices 0 to 2 and the image goes to
     * 3. The new page needs at least the old slot count plus one slots, or get throws
     * IndexOutOfBoundsException.
     */
    private Page mergeSlotContents(DragItem slotView, Page oldPage, Page newPage) {

        List<Slot> rawOldSlots = oldPage.getSlots();
        List<Slot> newSlots = newPage.getSlots();

        int lastImageSlotIndexInOldPage;
        for(lastImageSlotIndexInOldPage = 0; lastImageSlotIndexInOldPage < rawOldSlots.size(); lastImageSlotIndexInOldPage++) {
            newSlots.get(lastImageSlotIndexInOldPage).setContent(rawOldSlots.get(lastImageSlotIndexInOldPage).getContent());
        }

        Image draggedImage = slotView.getDragImage();
        // 超出原数组的第一位则放最后一位
        newSlots.get(lastImageSlotIndexInOldPage).setContent(draggedImage);

        newPage.setSlots(newSlots);

        return newPage;
    }



    /**
     * Walks the tree like searchDropTarget. Each DragItem under the point whose image differs from
     * the source's is unselected and triggers one callback, so overlapping matches trigger
     * several.
     */
    private void endDropOnItems(ViewGroup group, int x, int y) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof DragItem) {
                DragItem targetImage = (DragItem) child;
                if (targetImage.contains(x, y)) {
                    Image imageA = dragSource.getDragImage();
                    Image imageB = targetImage.getDragImage();
                    // 如果是相同的图片，则不交换
                    if (!(imageA != null && imageB != null && imageA.equals(imageB))) {
                        targetImage.onUnselected();
                        callback.endDrop();
                    }
                }
            } else if (child instanceof ViewGroup) {
                endDropOnItems((ViewGroup) child, x, y);
            }
        }
    }
}

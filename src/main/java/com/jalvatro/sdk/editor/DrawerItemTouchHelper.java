/*
 * Lets the user pick up a drawer thumbnail and drop it on the album page, drawing the dragged
 * thumbnail under the finger as it moves. attachToRecyclerView registers this object as the
 * RecyclerView's item decoration and child-attach listener, adds an item touch listener, and
 * creates a gesture detector. The detector starts a drag on a long press or on a short scroll that
 * moves more vertically than horizontally. While a view is selected, move events update the offset
 * and hint text, and onDraw asks the Callback to draw the view at the finger's position. On
 * release the Callback's hit tests decide whether the content is swapped into a slot or added to
 * the page, and onEndGesture closes the gesture. The listeners communicate through selectedView,
 * actionState, activePointerId, the initial touch point, dx and dy, and hintLabel.
 */
package com.jalvatro.sdk.editor;

import android.graphics.Canvas;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.model.Content;

public class DrawerItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * These values are stored in actionState; only the drag state triggers haptic feedback on
     * selection.
     */
    public static final int ACTION_STATE_IDLE = 0;

    public static final int ACTION_STATE_SWIPE = 1;

    public static final int ACTION_STATE_DRAG = 2;

    /**
     * Marks that no pointer is being tracked, which blocks any new drag from starting.
     */
    public static final int ACTIVE_POINTER_ID_NONE = -1;

    private RecyclerView recyclerView;

    private Callback callback;

    /**
     * The finger's offset from the initial touch point, in raw screen pixels.
     */
    float dx;
    float dy;

    int actionState = ACTION_STATE_IDLE;

    private View selectedView;

    private int touchSlop;

    private float initialTouchX;

    private float initialTouchY;

    private int activePointerId;

    /**
     * onScroll starts a drag only if the horizontal distance is under 50 pixels and the vertical
     * distance is more than half the horizontal one.
     */
    private final int swipeThreshold = 50;
    private final float swipeRatioThreshold = 0.5f;

    /**
     * Cleared on each ACTION_DOWN and recomputed on every move while dragging.
     */
    private String hintLabel = "";

    private GestureDetectorCompat gestureDetector;

    public DrawerItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when passed the view already attached; otherwise it detaches from the previous
     * view first so that no listener is registered twice. Passing null only detaches.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                removeListeners();
            }
            this.recyclerView = recyclerView;
            if (this.recyclerView != null) {
                setUpRecyclerView();
            }
        }
    }

    /**
     * Both touch listener methods call the gesture detector unconditionally, so it must exist
     * before the first touch event arrives.
     */
    private void setUpRecyclerView() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(recyclerView.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(onItemTouchListener);
        recyclerView.addOnChildAttachStateChangeListener(this);
        initGestureDetector();
    }

    private void removeListeners() {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(onItemTouchListener);
        recyclerView.removeOnChildAttachStateChangeListener(this);
    }

    private void initGestureDetector() {
        // Created only once, so attaching to another RecyclerView keeps the first view's context.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new TouchHelperGestureListener());
        }
    }

    private final RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Records the first pointer and the raw start point, which the gesture listener
                // uses as the drag origin.
                activePointerId = event.getPointerId(0);
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                hintLabel = "";
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                activePointerId = ACTIVE_POINTER_ID_NONE;
                initialTouchX = 0;
                initialTouchY = 0;
                // Ends any selection when the gesture ends here, so that a drag cannot outlive its
                // gesture.
                selectViewWithState(null, ACTION_STATE_IDLE);
                if (callback != null) {
                    callback.onEndGesture();
                }
            }
            return selectedView != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent event) {
            // The detector still sees these events, so scroll and long-press detection keep
            // running after interception.
            gestureDetector.onTouchEvent(event);

            if (activePointerId == ACTIVE_POINTER_ID_NONE) {
                return;
            }

            final int action = MotionEventCompat.getActionMasked(event);
            // This is -1 if the tracked pointer is not in this event, in which case moves are
            // ignored.
            final int pointerIndex = event.findPointerIndex(activePointerId);

            if (selectedView == null) {
                return;
            }

            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    if (pointerIndex >= 0) {
                        updateDragOffset(event);
                        updateHintText(event);
                        recyclerView.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The content is read before the selection is cleared, because
                    // selectViewWithState sets selectedView to null.
                    Content content = getContentForView(selectedView);
                    selectViewWithState(null, ACTION_STATE_IDLE);
                    activePointerId = ACTIVE_POINTER_ID_NONE;

                    // The drop point is in raw screen coordinates, and a swap takes priority over
                    // an add, the same order updateHintText uses.
                    float offsetViewTouchedX = event.getRawX();
                    float offsetViewTouchedY = event.getRawY();

                    if (canSwapAt(offsetViewTouchedX, offsetViewTouchedY)) {
                        dispatchSwap(content, event, pointerIndex);
                    } else if (canAddPhotoAt(offsetViewTouchedX, offsetViewTouchedY)) {
                        callback.addNewContentToPage(content);
                    }

                    if (callback != null) {
                        callback.onEndGesture();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    // Holds the index of the pointer going up. If that is the tracked pointer,
                    // tracking moves to index 1 when it was index 0, and to index 0 otherwise.
                    int pointerCount = MotionEventCompat.getActionIndex(event);
                    int pointerId = MotionEventCompat.getPointerId(event, pointerCount);

                    if (pointerId == activePointerId) {
                        final int newPointerIndex = pointerCount == 0 ? 1 : 0;
                        activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
                        updateDragOffset(event);
                    }
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /**
     * A start point of (100, 200) and a finger at (130, 260) give dx = 30 and dy = 60.
     */
    private void updateDragOffset(MotionEvent event) {
        dx = event.getRawX() - initialTouchX;
        dy = event.getRawY() - initialTouchY;
    }

    private void updateHintText(MotionEvent event) {
        float offsetViewTouchX = event.getRawX();
        float offsetViewTouchY = event.getRawY();
        // The hint follows the drop rules: the swap label over a slot, the add label over an
        // allowed page area, and empty elsewhere.
        if (canSwapAt(offsetViewTouchX, offsetViewTouchY)) {
            hintLabel = selectedView.getContext().getString(R.string.swap_photo_label);
        } else if (canAddPhotoAt(offsetViewTouchX, offsetViewTouchY)) {
            hintLabel = selectedView.getContext().getString(R.string.add_photo_label);
        } else {
            hintLabel = "";
        }
    }

    private boolean canAddPhotoAt(float offsetViewTouchX, float offsetViewTouchY) {
        // Adding is allowed only inside the page area and only when the current page is not the
        // cover.
        return !callback.isOutside(offsetViewTouchX, offsetViewTouchY)
                && !callback.isOnCoverPage();
    }

    private boolean canSwapAt(float offsetViewTouchX, float offsetViewTouchY) {
        // Swapping requires a slot under the point, as long as it is not also over the add-photo
        // area.
        return callback.isOnSlotView(offsetViewTouchX, offsetViewTouchY)
                && !callback.isOnAddPhotoArea(offsetViewTouchX, offsetViewTouchY);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    private void dispatchSwap(Content content, MotionEvent event, int pointerIndex) {
        if (content != null) {
            callback.onSwap(content, event.getRawX(), event.getRawY());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        float translationX = 0f;
        float translationY = 0f;

        if (selectedView != null) {
            translationX = initialTouchX + dx;
            translationY = initialTouchY + dy;
        }

        callback.drawChildWithSave(c, selectedView, translationX, translationY, hintLabel);
    }

    private void selectViewWithState(View view, int actionState) {
        // Returns early when neither the view nor the state changes, so the callback is not
        // notified and the view is not redrawn.
        if (view == selectedView && actionState == this.actionState) {
            return;
        }

        final int preActionState = this.actionState;
        this.actionState = actionState;

        if (selectedView != null) {
            // The previous view's drag visuals are cleared before a new view is selected.
            callback.clearView(selectedView);
            selectedView = null;
        }
        if (view != null) {
            selectedView = view;

            if (actionState == ACTION_STATE_DRAG) {
                selectedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }

        ViewParent rvParent = recyclerView.getParent();
        if (rvParent != null) {
            // While a view is selected, parents must not intercept touches, which stops a
            // scrolling container from taking over the drag.
            rvParent.requestDisallowInterceptTouchEvent(selectedView != null);
        }

        callback.onSelectedChanged(selectedView, initialTouchX, initialTouchY);

        recyclerView.invalidate();
    }

    /**
     * Uses coordinates local to the RecyclerView, as findChildViewUnder expects, while drag
     * positions use raw screen coordinates.
     */
    private View findViewUnder(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return recyclerView.findChildViewUnder(x, y);
    }

    /**
     * Returns null for a null view, for a holder that is not a DrawerViewHolder, or for a holder
     * whose setSlot never ran.
     */
    private Content getContentForView(View view) {
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if (!(viewHolder instanceof DrawerAdapter.DrawerViewHolder)) {
            return null;
        }
        DrawerAdapter.DrawerViewHolder drawerViewHolder = (DrawerAdapter.DrawerViewHolder) viewHolder;
        if (drawerViewHolder != null) {
            return drawerViewHolder.getContent();
        } else {
            return null;
        }
    }

    private boolean hasContent(View view) {
        return getContentForView(view) != null;
    }

    private class TouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            View child = findViewUnder(event);
            // A drag needs a bound item under the finger and a tracked pointer, which is cleared
            // after an up or cancel.
            if (!hasContent(child) || activePointerId == ACTIVE_POINTER_ID_NONE) {
                SDKLogger.INSTANCE.i("not found");
                return;
            }
            // The drag starts from the long-press point with a zero offset.
            initialTouchX = event.getRawX();
            initialTouchY = event.getRawY();
            dx = dy = 0;
            selectViewWithState(child, ACTION_STATE_DRAG);
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
            // The hit test uses the down event, so the row first touched is the one that gets
            // dragged.
            View child = findViewUnder(downEvent);

            if (!hasContent(child) || activePointerId == ACTIVE_POINTER_ID_NONE) {
                return false;
            }

            final int pointerDownIndex = downEvent.findPointerIndex(activePointerId);
            final int pointerCurrentIndex = currentEvent.findPointerIndex(activePointerId);
            // Both events must contain the tracked pointer at the same index.
            if (pointerDownIndex == -1 || pointerCurrentIndex == -1 || pointerDownIndex != pointerCurrentIndex) {
                return false;
            }
            final float currentX = currentEvent.getX(pointerCurrentIndex);
            final float currentY = currentEvent.getY(pointerCurrentIndex);
            final float distanceFromStartX = Math.abs(currentX - downEvent.getX(pointerDownIndex));
            final float distanceFromStartY = Math.abs(currentY - downEvent.getY(pointerDownIndex));
            initialTouchX = downEvent.getRawX();
            initialTouchY = downEvent.getRawY();
            dx = dy = 0;
            // 滑动
            if (distanceFromStartY / distanceFromStartX > swipeRatioThreshold && distanceFromStartX < swipeThreshold) {
                selectViewWithState(child, ACTION_STATE_DRAG);
                return true;
            }
            return false;
        }
    }

    /**
     * Subclasses supply the hit tests and the drop actions, while drawing and selection visuals go
     * to one static UI util shared by all Callback instances.
     */
    public static abstract class Callback {

        private static PageItemTouchUIUtil defaultUIUtil = new PageItemTouchUIUtilImpl.Raw();

        public static PageItemTouchUIUtil getDefaultUIUtil() {
            return defaultUIUtil;
        }

        // Drawer使用
        private void drawChildWithSave(Canvas canvas, View view, float dx, float dy, String hint) {
            // Saving and restoring the canvas keeps transforms made in onChildDraw from leaking
            // into the rest of the RecyclerView's drawing.
            final int checkpoint = canvas.save();
            onChildDraw(canvas, view, dx, dy, true, hint);
            canvas.restoreToCount(checkpoint);
        }

        public void onChildDraw(Canvas c, View view, float displacementX, float displacementY, boolean isActivite, String hintText) {
            defaultUIUtil.onDraw(c, view, displacementX, displacementY, isActivite, hintText);
        }

        public void clearView(View view) {
            defaultUIUtil.clearView(view);
        }

        public void onSelectedChanged(View selectedView, float dX, float dY) {
            // Only a newly selected view is reported; deselection is handled by the earlier
            // clearView.
            if (selectedView != null) {
                onSelectedChanged();
                defaultUIUtil.onSelected(selectedView, dX, dY);
            }
        }

        public abstract void onSelectedChanged();

        /**
         * Every hit-test point is the finger's raw screen position.
         */
        public abstract boolean isOnSlotView(float offsetViewTouchedX, float offsetViewTouchedY);

        public abstract boolean isOutside(float offsetViewTouchedX, float offsetViewTouchedY);

        public abstract boolean isOnAddPhotoArea(float offsetViewTouchedX, float offsetViewTouchedY);

        public abstract boolean isOnCoverPage();

        /**
         * Receives the dragged content and the raw drop point.
         */
        public abstract void onSwap(Content copyOfContent, float offsetViewTouchedX, float offsetViewTouchedY);

        public abstract void addNewContentToPage(Content content);

        /**
         * Called when a gesture ends with an up or cancel, whether or not anything was dropped.
         */
        public abstract void onEndGesture();
    }
}

/*
 * Extends ViewPager so that registered touch listeners can claim gestures before paging happens,
 * one draw listener can paint beneath the pager, and callers can hit-test the current page.
 * onInterceptTouchEvent lets a listener claim an event through interceptTouchListeners.
 * onTouchEvent then sends the rest of that gesture to the claiming listener through
 * dispatchTouchToListeners. The shared activeTouchListener field links the two passes. The slot
 * search compares against getLocationOnScreen, so its points must be raw screen coordinates rather
 * than pager-local ones.
 */
package com.jalvatro.sdk.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.views.impl.PageView;
import com.jalvatro.sdk.views.impl.SlotView;

import java.util.ArrayList;
import java.util.List;

public class PageViewPager extends ViewPager {

    /**
     * Polled in registration order; the first listener to claim an event wins and later ones are
     * not asked for that event.
     */
    private List<OnPageTouchListener> touchListeners = new ArrayList<>();

    /**
     * Listener that owns the current gesture, or null while the pager handles touches itself.
     */
    private OnPageTouchListener activeTouchListener;

    public interface OnPageDrawListener {
        void onDraw(Canvas canvas);
    }
    private OnPageDrawListener drawListener;

    public PageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // as the user swipes.
        setOffscreenPageLimit(3);
    }

    /**
     * Intercept pass: true means a listener claimed the event and the pager takes the gesture from
     * its children. DOWN starts a gesture and CANCEL ends one, so both clear the previous owner
     * first. A listener answering true to CANCEL is not recorded and the loop goes on, so CANCEL
     * is never claimed here.
     */
    private boolean interceptTouchListeners(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL) {
            activeTouchListener = null;
        }
        final int size = touchListeners.size();
        if (action == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (int i = 0; i < size; i++) {
            OnPageTouchListener listener = touchListeners.get(i);
            if (listener.onInterceptTouchEvent(this, event) &&
                    action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /**
     * While a listener owns the gesture, each non-DOWN event goes to its onTouchEvent, and UP or
     * CANCEL release it. Without an owner, non-DOWN events are offered through
     * onInterceptTouchEvent, and the first claimant becomes owner but receives onTouchEvent only
     * from the next event on. DOWN always ends with false, leaving it to ViewPager.
     */
    private boolean dispatchTouchToListeners(MotionEvent event) {
        final int action = event.getAction();
        if (activeTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                // A new gesture started while the previous one was still active;
                // drop the stale listener.
                activeTouchListener = null;
            } else {
                activeTouchListener.onTouchEvent(this, event);
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    activeTouchListener = null;
                }
                return true;
            }
        }

        if (action != MotionEvent.ACTION_DOWN) {
            final int size = touchListeners.size();
            for (int i = 0; i < size; i++) {
                OnPageTouchListener listener = touchListeners.get(i);
                if (listener.onInterceptTouchEvent(this, event)) {
                    activeTouchListener = listener;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A claimed event is not passed on to ViewPager, so its paging logic never sees it.
        if (interceptTouchListeners(ev)) {
            notifyTouchHandled();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dispatchTouchToListeners(ev)) {
            notifyTouchHandled();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The listener paints first, so whatever ViewPager's own onDraw paints lands on top of it.
        if (drawListener != null) {
            drawListener.onDraw(canvas);
        }
        super.onDraw(canvas);
    }

    public void addOnPageTouchListener(OnPageTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnPageTouchListener(OnPageTouchListener listener) {
        touchListeners.remove(listener);
        // Clearing the owner keeps a removed listener from receiving the rest of a gesture in
        // progress.
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    public void addOnPageDrawListener(OnPageDrawListener listener) {
        // Only one draw listener is held; adding another replaces the previous one.
        drawListener = listener;
    }

    public void removeOnPageDrawListener() {
        drawListener = null;
    }

    private void notifyTouchHandled() {
    }

    public interface OnPageTouchListener {
        /**
         * Called when a touch event is dispatched to a pager. Implementations should return
         * true if the touch event interaction should terminate in the owner of this view.
         * @param pager the ViewPager the touch event originated from.
         * @param ev the motion event being interpreted.
         * @return true if the pager owner should consume this event.
         */
        boolean onInterceptTouchEvent(PageViewPager pager, MotionEvent ev);

        void onTouchEvent(PageViewPager pager, MotionEvent ev);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * Walks children from the highest index down, so a later child wins over an earlier one it
     * overlaps. It shifts layout bounds by each child's translation to match where the child is
     * drawn. x and y are in the pager's coordinates, edges count as inside, and null means no
     * child covers the point.
     */
    public View findChildViewUnder(float x, float y) {
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            float tx = ViewCompat.getTranslationX(child);
            float ty = ViewCompat.getTranslationY(child);
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx &&
                    y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /**
     * Checks only the direct children of the current fragment's root view, last to first. Returns
     * null when the adapter is not a PagePagerAdapter, the root is not a ViewGroup, or no PageView
     * child exists.
     */
    public PageView findCurrentPageView() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof PagePagerAdapter) {
            final View rootView = ((PagePagerAdapter) adapter).getCurrentFragment().getView();
            if (rootView instanceof ViewGroup) {
                int count = ((ViewGroup) rootView).getChildCount();
                View child;
                for (int i = count - 1; i >= 0; i--) {
                    child = ((ViewGroup) rootView).getChildAt(i);
                    if (child instanceof PageView) {
                        return (PageView)child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Find a {@link SlotView} object located under the point(x, y)
     */
    public SlotView findSlowViewUnder(float x, float y) {
        // Searches the whole view tree of the current fragment, so a SlotView nested at any depth
        // can be returned.
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof PagePagerAdapter) {
            final View rootView = ((PagePagerAdapter) adapter).getCurrentFragment().getView();
            SlotView slotView = findSlotUnder((ViewGroup) rootView, x, y);
            return slotView;
        }
        return null;
    }

    /**
     * Find whether point(x, y) is outside the area of {@link PageView}.
     * @return true if (x, y) is outside the {@link PageView}'s bounds.
     */
    public boolean isOutside(float x, float y) {
        // Stays false when there is no PagePagerAdapter or no PageView, so such points count as
        // inside.
        boolean hit = false;
        final PagerAdapter adapter = getAdapter();
        Rect bounds = new Rect();
        if(adapter instanceof PagePagerAdapter) {
            int[] loc = new int[2];
            PageView pageView = ((PagePagerAdapter) adapter).getCurrentFragment().getPageView();
            if (pageView != null) {
                pageView.getLocationOnScreen(loc);
                bounds.left = loc[0];
                bounds.top = loc[1];
                bounds.right = bounds.left + pageView.getWidth();
                bounds.bottom = bounds.top + pageView.getHeight();
                // Rect.contains excludes the right and bottom edges and x, y are truncated to int,
                // so a point exactly on the right or bottom edge is outside.
                hit = !bounds.contains((int)x, (int)y);
            }
        }
        SDKLogger.INSTANCE.i(new PointF(x, y) + " is outside of " + bounds + " : " + hit);
        return hit;
    }

    /**
     * Depth-first search from the last child to the first, descending only into groups whose
     * screen bounds contain the point. A group that contains the point but holds no SlotView
     * leaves foundView null, so earlier siblings are still tried; the first SlotView found ends
     * the search.
     */
    private SlotView findSlotUnder(ViewGroup group, float x, float y) {
        SDKLogger.INSTANCE.i("find slot on " + group.getClass().getSimpleName() + " under " + x +", "+ y);
        SlotView foundView = null;
        int childCount = group.getChildCount();
        View child;
        for (int i = childCount - 1; i >= 0; i--) {
            child = group.getChildAt(i);

            if (isPointInView(x, y, child)) {
                if (child instanceof SlotView) {
                    foundView = (SlotView) child;
                } else if (child instanceof ViewGroup) {
                    foundView = findSlotUnder((ViewGroup) child, x, y);
                }
                if (foundView != null) {
                    // Already found, we can stop looking anywhere else.
                    break;
                }
            }
        }
        SDKLogger.INSTANCE.i("find result : " + foundView);
        return foundView;
    }

    /**
     * Builds the child's screen rectangle from getLocationOnScreen plus width and height, with all
     * four edges inclusive; every check is logged at warn level.
     */
    private boolean isPointInView(float x, float y, View child) {
        boolean result = false;
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        int childLeft = location[0];
        int childTop = location[1];
        int childRight = childLeft + child.getWidth();
        int childBottom = childTop + child.getHeight();

        if (x >= childLeft && y >= childTop &&
            x <= childRight && y <= childBottom) {

            result = true;
        }
        SDKLogger.INSTANCE.w("\t\t "+child.getClass().getSimpleName() + "'s bounds " + new Rect(childLeft, childTop, childRight, childBottom));
        SDKLogger.INSTANCE.w("\t\t is " + new PointF(x, y) + " locate on view " + child.getClass().getSimpleName() + "? " + result);
        return result;
    }

    /**
     * Returns the slots of the page bound to the current PageView, or null when there is no
     * PageView or it has no page.
     */
    public List<Slot> findChildSlots() {
        PageView pageView = findCurrentPageView();
        if (pageView != null) {
            Page page = pageView.getPage();
            if (page != null) {
                return page.getSlots();
            }
        }
        return null;
    }
}

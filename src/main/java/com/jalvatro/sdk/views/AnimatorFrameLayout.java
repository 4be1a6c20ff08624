/*
 * Turns a vertical drag into a scrubbed page-switch animation. Touch events are caught in
 * onInterceptTouchEvent and fed to a MoveGestureDetector. While the slot animator is stopped,
 * MoveListener picks a target page from the drag direction and loads each slot's end rectangle
 * into the animator. While the animator is prepared or playing, the summed vertical offset is
 * mapped to a play time. When the finger lifts, endMove either finishes the animation and adopts
 * the next page or reverses it. setPage must supply a page before a switch, since switchPage reads
 * it without a check.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.jalvatro.sdk.model.Image;
import com.jalvatro.sdk.model.Label;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Slot;
import com.jalvatro.sdk.presenter.impl.BookPresenterImpl;
import com.jalvatro.sdk.utils.Utils;

public class AnimatorFrameLayout extends FrameLayout {

    /**
     * Drag distance in pixels that maps to the full animation; a third of it, 166 after integer
     * division, is the commit threshold in endMove.
     */
    public static int MAX_RANGE = 500;
    private int lastX;
    private int lastY;
    /**
     * Sum of vertical focus deltas since the current switch began, positive downward; endMove
     * resets it to zero.
     */
    private int scrollOffset;
    /**
     * page is the page shown; nextPage is the candidate chosen by switchPage and becomes page only
     * when a drag commits.
     */
    private Page page, nextPage;
    private SlotAnimatorManager slotAnimatorManager;
    private MoveGestureDetector moveDetector;
    /**
     * Copy of the last ACTION_DOWN, replayed to the detector when a move is intercepted.
     */
    private MotionEvent downEvent;
    private PageModifiedCallback pageModifiedCallback;
    private int scale;

    enum DIRECTION {
        UP, DOWN, UNKNOWN
    }

    public AnimatorFrameLayout(Context context) {
        super(context);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // A stopped animator means no switch is under way, so a move far enough vertically
            // picks the direction: DOWN asks for the next page, UP for the previous one.
            if (owner.slotAnimatorManager.isStop()) {
                DIRECTION direction = getMoveDirection(detector);
                if (direction != DIRECTION.UNKNOWN) {
                    owner.switchPage(direction == DIRECTION.DOWN);
                }
            }
            // This also covers the move that just started a switch, so scrolling and scrubbing
            // begin on the same event.
            if (owner.slotAnimatorManager.isPrepare() || owner.slotAnimatorManager.isPlaying()) {
                owner.scrollOffset += detector.getFocusDelta().y;
                owner.syncPlayTime();
                return true;
            }
            return false;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            super.onMoveEnd(detector);

            // Only a gesture that drove an animation is reported and settled; other gestures end
            // silently.
            if (owner.slotAnimatorManager.isPrepare() || owner.slotAnimatorManager.isPlaying()) {
                owner.pageModifiedCallback.onPageModified();
                owner.endMove();
            }
        }

        private DIRECTION getMoveDirection(MoveGestureDetector detector) {
            DIRECTION direction = DIRECTION.UNKNOWN;
            MotionEvent preMotionEvent = detector.getPrevEvent();
            MotionEvent currentMotionEvent = detector.getCurrEvent();
            if (preMotionEvent == null || currentMotionEvent == null) {
                return direction;
            }
            float preX = preMotionEvent.getX(), preY = preMotionEvent.getY();
            float currentX = currentMotionEvent.getX(), currentY = currentMotionEvent.getY();
            // Needs more than 100 pixels of vertical travel between two successive events; e.g. y
            // going from 40 to 160 gives DOWN, while a 60 pixel move gives UNKNOWN.
            if (currentY - preY > 0 && Math.abs(currentY - preY) > 100) {
                direction = DIRECTION.DOWN;
            } else if (currentY - preY < 0 && Math.abs(currentY - preY) > 100) {
                direction = DIRECTION.UP;
            }
            return direction;
        }

        AnimatorFrameLayout owner;
    }

    protected void switchPage(boolean isNext) {
        if (isNext) {
            nextPage = BookPresenterImpl.Companion.getInstance().getNextEmptyPage(page);
        } else {
            nextPage = BookPresenterImpl.Companion.getInstance().getPreEmptyPage(page);
        }
        // A null result means there is no empty page in that direction, so no targets are set.
        if (nextPage != null) {
            nextPage.setFirstPage(page.isFirstPage());
            fillSlotAnimations();
        }
    }

    protected void fillSlotAnimations() {
        // Targets are keyed by slot position; slots holding anything other than an Image or Label
        // get no target.
        for (int i = 0; i < nextPage.getSlots().size(); i++) {
            Slot slot = nextPage.getSlots().get(i);
            if (slot.getContent() instanceof Image || slot.getContent() instanceof Label) {
                RectF rectF;
                // A nonzero print info id selects rectangles scaled by half against the current
                // page; otherwise the slot is scaled on its own.
                if (nextPage.getPrintInfoId() != 0) {
                    rectF = Utils.scaleHalfRectF(page, slot, scale);
                } else {
                    rectF = Utils.scaleRectF(slot, scale);
                }
                slotAnimatorManager.setSlotTargetRect(i, rectF);
            }
        }
    }

    protected void playForward() {
        slotAnimatorManager.playFrom(getPlayTime());
    }

    protected void syncPlayTime() {
        slotAnimatorManager.setCurrentPlayTime(getPlayTime());
    }

    protected void playBackward() {
        slotAnimatorManager.reverseFrom(getPlayTime());
    }

    protected void endMove() {
        // E.g. an offset of -200 has magnitude 200, which exceeds 166, so the animation plays on
        // from the current time and nextPage becomes page; at 100 it runs back and page stays.
        if (Math.abs(scrollOffset) > MAX_RANGE / 3) {
            playForward();
            page = nextPage;
        } else {
            playBackward();
        }
        scrollOffset = 0;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }

    public boolean hasPageData() {
        return page != null;
    }

    private long getPlayTime() {
        // Clamps the absolute offset to MAX_RANGE and multiplies it by the per-pixel share of
        // SlotViewAnimator.DURATION, so upward and downward drags scrub alike and drags past 500
        // pixels pin at the end.
        return (long) Math.min(Math.abs(scrollOffset), MAX_RANGE) * (SlotViewAnimator.DURATION / MAX_RANGE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a detector every event is refused.
        if (moveDetector != null) {
            return moveDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // obtain makes a copy because the framework recycles event objects after dispatch.
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // The detector never saw the down event, which went to a child, so it is replayed
                // first to give the detector a start point; after intercepting, the framework
                // sends the rest of the gesture to onTouchEvent.
                this.onTouchEvent(downEvent);
                intercepted = true;
                break;
        }
        lastX = x;
        lastY = y;
        return intercepted;
    }

    public void setPageModifiedCallback(PageModifiedCallback pageModifiedCallback) {
        this.pageModifiedCallback = pageModifiedCallback;
    }

    public interface PageModifiedCallback {
        void onPageModified();
    }
}

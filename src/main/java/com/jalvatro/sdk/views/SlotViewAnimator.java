/*
 * Animates one view toward a target rectangle over DURATION ms. Position is driven through setX
 * and setY, and width and height through layout params. ViewWrapper is the property target, so the
 * names "x", "y", "width" and "height" resolve to its getters and setters. setup must run before
 * start, seeking or reverse; until all four animators exist, those calls do nothing. On start and
 * seek, a TextView's height is left alone.
 */
package com.jalvatro.sdk.views;

import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.jalvatro.sdk.views.impl.PageView;

public class SlotViewAnimator {

    /**
     * Duration in ms for each of the four animators. It is read in setup, so a change applies from
     * the next setup on.
     */
    public static int DURATION = 1000;

    private ObjectAnimator xAnimator;
    private ObjectAnimator yAnimator;
    private ObjectAnimator widthAnimator;
    private ObjectAnimator heightAnimator;

    private ViewWrapper viewWrapper;

    public SlotViewAnimator(View targetView) {
        viewWrapper = new ViewWrapper(targetView);
    }

    /**
     * Start values are read from the view's current state at setup time. Width and height come
     * from layout params, not measured size. The target x adds the parent's left padding and the
     * page margin; for example, left 50, padding 10 and a first-page internal width of 600 give 50
     * + 10 + 300 = 360.
     */
    public void setup(RectF destRectArea) {

        xAnimator = new ObjectAnimator();
        // The result of ofFloat replaces the instance created just above.
        xAnimator = ObjectAnimator.ofFloat(viewWrapper, "x",
                new float[] {viewWrapper.getX(), destRectArea.left + viewWrapper.getPaddingLeft() + viewWrapper.getRightStdPageLeftMargin()});
        xAnimator.setDuration(DURATION);

        yAnimator = new ObjectAnimator();
        yAnimator = ObjectAnimator.ofFloat(viewWrapper, "y",
                new float[] {viewWrapper.getY(), destRectArea.top});
        yAnimator.setDuration(DURATION);

        widthAnimator = new ObjectAnimator();
        widthAnimator = ObjectAnimator.ofFloat(viewWrapper, "width",
                new float[] {viewWrapper.getWidth(), destRectArea.width()});
        widthAnimator.setDuration(DURATION);

        heightAnimator = new ObjectAnimator();
        heightAnimator = ObjectAnimator.ofFloat(viewWrapper, "height",
                new float[] {viewWrapper.getHeight(), destRectArea.height()});
        heightAnimator.setDuration(DURATION);

    }

    /**
     * The four animators start together with the same duration, so the view's position and size
     * change in step.
     */
    public void start() {
        if (allAnimatorsReady()) {
            xAnimator.start();
            yAnimator.start();
            widthAnimator.start();
            if (!viewWrapper.isTextView()) {
                heightAnimator.start();
            }

        }
    }

    public void setCurrentPlayTime(long offsetTime) {
        if (allAnimatorsReady()) {
            xAnimator.setCurrentPlayTime(offsetTime);
            yAnimator.setCurrentPlayTime(offsetTime);
            widthAnimator.setCurrentPlayTime(offsetTime);
            if (!viewWrapper.isTextView()) {
                heightAnimator.setCurrentPlayTime(offsetTime);
            }

        }
    }

    public void reverse() {
        if (allAnimatorsReady()) {
            xAnimator.reverse();
            yAnimator.reverse();
            widthAnimator.reverse();
            heightAnimator.reverse();
        }
    }

    private boolean allAnimatorsReady() {
        return xAnimator != null
                && yAnimator != null
                && widthAnimator != null
                && heightAnimator != null;
    }


    /**
     * ObjectAnimator finds these methods by property name. The float setters for width and height
     * truncate to int before requesting layout.
     */
    class ViewWrapper {

        private View mTargetView;

        public ViewWrapper(View targetView) {
            mTargetView = targetView;
        }

        public float getX() {
            return mTargetView.getX();
        }

        public float getY() {
            return mTargetView.getY();
        }

        /**
         * Reads the layout param value, which can be a MATCH_PARENT or WRAP_CONTENT constant
         * rather than pixels.
         */
        public int getWidth() {
            return mTargetView.getLayoutParams().width;
        }

        public int getHeight() {
            return mTargetView.getLayoutParams().height;
        }

        public void setX(float x) {
            mTargetView.setX(x);
        }

        public void setY(float y) {
            mTargetView.setY(y);
        }

        public void setWidth(float width) {
            // Requests layout itself, so a width change shows even when height is not
            // animated.
            mTargetView.getLayoutParams().width = (int)width;
            mTargetView.requestLayout();
        }

        public void setHeight(float height) {
            mTargetView.getLayoutParams().height = (int)height;
            mTargetView.requestLayout();
        }

        /**
         * Casts the parent to ViewGroup, so the view must already be attached to one when setup
         * runs.
         */
        public int getPaddingLeft() {
            ViewGroup parentView = (ViewGroup) mTargetView.getParent();
            return parentView.getPaddingLeft();
        }

        /**
         * Returns half the internal width only when the parent is a PageView showing the first
         * page, and 0 otherwise. For example, an internal width of 600 gives 300.
         */
        public int getRightStdPageLeftMargin() {
            ViewParent parentView = mTargetView.getParent();
            if (parentView instanceof PageView && ((PageView) parentView).getPage().isFirstPage()) {
                return ((PageView) parentView).getInternalWidth() / 2;
            } else {
                return 0;
            }
        }

        public boolean isTextView() {
            return mTargetView instanceof TextView;
        }
    }

}

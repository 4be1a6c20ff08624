/*
 * Keeps one SlotViewAnimator per added view, in the order added, and drives them all together.
 * setupSlot addresses animators by that order. A status field records the last kind of call: setup
 * gives PREPARE, seeking gives PLAYING, and start or reverse gives STOP.
 */
package com.jalvatro.sdk.views;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SlotAnimatorManager {

    private List<SlotViewAnimator> animators = new ArrayList<>();
    enum  STATUS {PREPARE, PLAYING, STOP};
    private STATUS status = STATUS.STOP;


    /**
     * Clears the animators but leaves the status as it was.
     */
    public void reset() {
        animators.clear();
    }

    public void addSlotView(View view) {
        SlotViewAnimator animator = new SlotViewAnimator(view);
        animators.add(animator);
    }

    /**
     * The index follows the order of addSlotView calls. An index out of range throws from get.
     */
    protected void setupSlot(int index, RectF destRectArea) {
        SlotViewAnimator animator = animators.get(index);
        animator.setup(destRectArea);
        status = STATUS.PREPARE;
    }

    /**
     * Each animator is started and then moved to the offset, so playback continues from that point
     * instead of from zero.
     */
    protected void startAnimators(long offsetTime) {
        for(SlotViewAnimator animator : animators) {
            animator.start();
            animator.setCurrentPlayTime(offsetTime);
        }
        status = STATUS.STOP;
    }

    /**
     * Seeks without starting, for scrubbing by hand; animators not yet set up ignore it.
     */
    public void setCurrentPlayTime(long offsetTime) {
        for(SlotViewAnimator animator : animators) {
            animator.setCurrentPlayTime(offsetTime);
        }
        status = STATUS.PLAYING;
    }

    protected void reverseAnimators(long offsetTime) {
        for(SlotViewAnimator animator : animators) {
            animator.reverse();
            animator.setCurrentPlayTime(offsetTime);
        }
        status = STATUS.STOP;
    }

    public boolean isPrepare() {
        return status.equals(STATUS.PREPARE);
    }

    public boolean isPlaying() {
        return status.equals(STATUS.PLAYING);
    }

    public boolean isStop() {
        return status.equals(STATUS.STOP);
    }

}

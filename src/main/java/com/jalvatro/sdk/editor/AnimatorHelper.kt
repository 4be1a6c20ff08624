/*
 * Animates a page's slot views from where they stand to the slot rectangles of a target Page, on
 * top of SlotAnimatorManager. start collects the SlotView children, registers them and converts
 * each target slot into view coordinates. It then either seeks to a partial play time or plays to
 * the end. A delayed post on the page view closes the move, and isRunning is the state shared
 * between start and that post.
 */
package com.jalvatro.sdk.editor

import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.utils.Arith
import com.jalvatro.sdk.views.SlotAnimatorManager
import com.jalvatro.sdk.views.SlotViewAnimator
import com.jalvatro.sdk.views.impl.PageView
import com.jalvatro.sdk.views.impl.SlotView
import android.graphics.RectF

/**
 * Moves the slot views of a page view to the slots of another layout of the page. A percentage
 * between 0 and 1 only shows the move that far (a finger still dragging); 0 plays it whole and 1
 * jumps to its end. When it is over, onEnd runs and the slot views lay themselves out again from
 * their slots.
 */
class AnimatorHelper : SlotAnimatorManager() {

    interface AnimatorHelperCallback {
        fun onAnimationCancel()
    }

    var callback: AnimatorHelperCallback? = null

    /** True while a move plays; setting it false cancels the move's end. */
    var isRunning: Boolean = false

    fun start(pageView: PageView?, toPage: Page, percentage: Double, onEnd: (() -> Unit)?) {
        if (pageView == null) {
            onEnd?.invoke()
            return
        }
        // Only SlotView children move, in child order: target slot i goes to the i-th view. take
        // drops extra target slots, so with 3 views and 4 slots, slot 3 is ignored.
        val slotViews = (0 until pageView.childCount).map { pageView.getChildAt(it) }.filterIsInstance<SlotView>()
        reset()
        slotViews.forEach { addSlotView(it) }
        val scale = pageView.displayScale
        toPage.slots.take(slotViews.size).forEachIndexed { i, slot ->
            val width = Arith.div(slot.size.width, scale)
            val height = Arith.div(slot.size.height, scale)
            val left = Arith.div(slot.center.x.toDouble(), scale) - width / 2
            val top = Arith.div(slot.center.y.toDouble(), scale) - height / 2
            setupSlot(i, RectF(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat()))
        }

        // Example: at 0.4 the animation seeks to 40% of DURATION and returns, without setting
        // isRunning or posting an end, so onEnd does not run.
        val offset = (percentage * SlotViewAnimator.DURATION).toLong()
        if (percentage > 0 && percentage < 1) {
            setCurrentPlayTime(offset)
            return
        }

        isRunning = true
        startAnimators(offset)
        // Fires once the rest of the duration has passed, which is no wait at all for a percentage
        // of 1. Translations are cleared on both paths, so the views go back to their laid-out
        // positions.
        pageView.postDelayed({
            val played = isRunning
            isRunning = false
            if (played) {
                onEnd?.invoke()
            } else {
                callback?.onAnimationCancel()
            }
            slotViews.forEach {
                it.translationX = 0f
                it.translationY = 0f
                it.invalidate()
            }
        }, SlotViewAnimator.DURATION - offset)
    }
}

/*
 * Hosts child views as a book spread, draws a dashed vertical line over them at the centre, and
 * turns vertical swipes and image drops into callbacks. onInterceptTouchEvent takes over a gesture
 * once its vertical speed dominates; onTouchEvent then feeds the gesture detector, whose onFling
 * fires onSwapPageCallback. Drags labelled "drop_image" pass the dropped URI to
 * onAddPhotoCallback.
 */
package com.jalvatro.sdk.ui.album.book

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import kotlin.math.abs

class PageView : ConstraintLayout, GestureDetector.OnGestureListener {

    /**
     * Assigning a different value triggers a new layout pass; assigning the current value does
     * nothing.
     */
    var pageWHRatio: Float = 2.0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var middleLineWidth: Float = 1.0f

    var onSwapPageCallback: (() -> Unit)? = null

    var onAddPhotoCallback: ((Uri) -> Unit)? = null

    /**
     * Written by both the intercept check and onFling, each from its own velocity test.
     */
    private var isVerticalFling: Boolean = false

    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    private val gestureDetector = GestureDetector(context, this)

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5f, 10f), 0f)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        // Drawn after the children, so it sits on top; the rect is centred on width/2,
        // middleLineWidth wide, runs one pixel past each edge, and only its dashed outline is
        // stroked.
        canvas?.drawRect(width * 0.5f - middleLineWidth * 0.5f, -1f, width * 0.5f + middleLineWidth * 0.5f, height + 1f, paint)
    }

    // Intercepts the gesture when its vertical speed clearly exceeds the horizontal one
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isVerticalFling = false
                velocityTracker.clear()
            }
            else -> velocityTracker.addMovement(ev)
        }
        // Units of 1 give pixels per millisecond. Example: y 0.9 and x 0.2 give 4.5 > 3, so the
        // gesture is intercepted; with both velocities 0, 0/0 is NaN and the test is false.
        velocityTracker.computeCurrentVelocity(1)
        isVerticalFling = abs(velocityTracker.yVelocity) / abs(velocityTracker.xVelocity) > 3

        return isVerticalFling
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        event ?: return false

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Returning true is what lets this view receive the later ACTION_DROP; only the
                // first clip item's URI is used.
                return event.clipDescription.label == "drop_image"
            }
            DragEvent.ACTION_DROP -> {
                if (event.clipDescription.label == "drop_image") {
                    onAddPhotoCallback?.invoke(event.clipData.run { getItemAt(0) }.uri)
                    return true
                }
                return false
            }
        }

        return super.onDragEvent(event)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(ev)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        // Returning true keeps the detector tracking the gesture, so onFling can be reached.
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(startEvent: MotionEvent?, endEvent: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // A looser test than the intercept's three-to-one ratio: any fling faster vertically than
        // horizontally counts.
        isVerticalFling = abs(velocityY) > abs(velocityX)
        if (isVerticalFling) {
            onSwapPageCallback?.invoke()
        }
        return isVerticalFling
    }

}

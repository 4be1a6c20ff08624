/*
 * Shows an adapter-supplied book on a transparent SurfaceView and hands drawing and page-flip
 * animation to a HardBookRender that holds the current SurfaceHolder. Touches go through a
 * GestureDetectorCompat. Horizontal scrolls drive render.onFlip, lifting or cancelling the touch
 * calls flipToEnd, flings are reported as a Direction, and taps and long presses find the Decor
 * under the finger to click it or start a drag. onMeasure fits the view to fitWHRatio, and
 * onLayout gives each page its rectangle and display scale. Surface and visibility events all go
 * through onHolderChanged, which attaches the holder and starts the renderer.
 */
package com.jalvatro.sdk.ui.album.hardbook

import android.content.ClipData
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.PointF
import android.os.Build
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.jalvatro.sdk.ui.album.BookAdapter
import com.jalvatro.sdk.ui.album.DecorDragShadowBuilder
import com.jalvatro.sdk.ui.album.DefaultBookAdapter
import com.jalvatro.sdk.ui.album.IBookPage
import com.jalvatro.sdk.ui.album.model.Decor
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

class HardBookView : SurfaceView,
    GestureDetector.OnGestureListener,
    SurfaceHolder.Callback {

    private val render: HardBookRender = HardBookRender(this)
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, this)

    var adapter: BookAdapter = DefaultBookAdapter()
        set(value) {
            // The notify callback is set only when an adapter is assigned here, so the initial
            // DefaultBookAdapter does not get it. It makes any data change re-run onLayout's page
            // placement.
            field = value
            adapter.notifyDataSetChangedCallback = { requestLayout() }
            post { requestLayout() }
        }

    var flippingGestureHandler: ((Direction) -> Unit)? = null
    /**
     * There is no backing field; the callback lives in the renderer, which decides when a page
     * change has happened.
     */
    var onPageChangedCallback: ((Int) -> Unit)?
        get() = render.onPageChangedCallback
        set(value) {
            render.onPageChangedCallback = value
        }

    var onClickDecorCallback: ((Decor, MotionEvent) -> Unit)? = null
    var onDropAccepted: ((Decor, Any) -> Unit)? = null
    var onThingsAddedOnPage: ((IBookPage, ClipData, Any) -> Boolean)? = null
    var onSwapDecor: ((Decor, Decor) -> Boolean)? = null

    // 传入的数值是真实书本的高度
    var realBookHeight: Float = 0f
        set(value) {
            field = value
            post { requestLayout() }
        }

    /**
     * Width over height. With 0.75 and a 1000x1000 spec, 1000/1000 = 1 > 0.75, so the height stays
     * 1000 and the width becomes 750.
     */
    var fitWHRatio: Float = 0f
        set(value) {
            field = value
            post { requestLayout() }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setZOrderMediaOverlay(true)
    }

    fun flipForward() {
        render.flipForward()
    }

    fun flipBackward() {
        render.flipBackward()
    }

    fun pause() {
        render.stop()
    }

    fun resume() {
        render.start()
    }

    /**
     * Asks the left page when it is a spread or contains the point, otherwise the page after it.
     * The result is null if neither page has a decor at the point or there is no next page.
     */
    fun getDecorUnder(x: Float, y: Float): Decor? {
        val left = render.leftPage()
        return if (left.isSpread || left.contains(x, y)) {
            left.getDecorUnder(x, y)
        } else {
            render.nextPage(left)?.getDecorUnder(x, y)
        }
    }

    fun getLeftPage(): IBookPage = render.leftPage()
    /**
     * A spread fills both halves, so there is no separate right page.
     */
    fun getRightPage(): IBookPage? = if (render.leftPage().isSpread) null else render.nextPage(render.leftPage())

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Coming back into view re-attaches the holder and restarts the renderer, which pause or
        // surfaceDestroyed may have stopped.
        if (visibility == VISIBLE) {
            onHolderChanged(holder)
        }
    }

    /**
     * Only the spec sizes are used, not the modes. The result is the largest box of ratio
     * fitWHRatio that fits inside them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val specHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        val contentWidth: Float
        val contentHeight: Float
        if (specWidth / specHeight > fitWHRatio) {
            contentHeight = specHeight
            contentWidth = contentHeight * fitWHRatio
        } else {
            contentWidth = specWidth
            contentHeight = contentWidth / fitWHRatio
        }
        setMeasuredDimension(contentWidth.toInt(), contentHeight.toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val contentWidth = right - left - paddingLeft - paddingRight
        val contentHeight = bottom - top - paddingBottom - paddingTop
        val centerX = (contentWidth * 0.5).roundToInt()
        val l = paddingLeft
        val t = paddingTop
        val r = paddingLeft + contentWidth
        val b = paddingTop + contentHeight

        // Maps real book units to pixels. A 600px content height with realBookHeight 300 gives
        // scale 2; 0 means unset and gives 1.
        val realDisplayRatio = if (realBookHeight == 0f) 1f else contentHeight / realBookHeight

        // single pages alternate right half / left half; a spread counts as an occupied right side
        var secondPagePlaced = false
        // With pages [single, single, spread, single] the first goes to the right half, the second
        // to the left, the spread fills everything, and the last single goes to the left half
        // because the spread left the flag set.
        for (i in 0 until adapter.getPageCount()) {
            val page = adapter.getBookPage(i)
            page.displayScale = realDisplayRatio
            if (page.isSpread) {
                page.layout(l, t, r, b)
                secondPagePlaced = true
            } else {
                if (!secondPagePlaced) {
                    page.layout(centerX, t, r, b)
                    secondPagePlaced = true
                } else {
                    page.layout(l, t, centerX, b)
                    secondPagePlaced = false
                }
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        onHolderChanged(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The renderer is stopped before the surface is released so that no drawing hits a
        // released surface.
        render.stop()
        holder.surface.release()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("book surface created")
        onHolderChanged(holder)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Lifting or cancelling the touch lets the renderer finish or settle any partly dragged
        // page. The event still goes to the detector afterwards.
        if (event.action == MotionEvent.ACTION_CANCEL ||
            event.action == MotionEvent.ACTION_UP) {
            render.flipToEnd()
        }
        return gestureDetector.onTouchEvent(event)
    }

    enum class Direction {
        Up, Down, Left, Right
    }

    /**
     * Returning true claims the gesture, without which the detector would never see the scroll,
     * fling or long press that follow.
     */
    override fun onDown(event: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * The tap is consumed only when there is a decor under it and a click callback is set.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val decor = getDecorUnder(e.x, e.y)
        if (decor != null) {
            onClickDecorCallback?.run {
                invoke(decor, e)
                return true
            }
        }
        return false
    }

    /**
     * The axis with the larger velocity wins, and the start-to-end movement gives the sign, so
     * Left means the finger moved left. Equal velocities or unchanged coordinates match no branch,
     * yet the fling is still reported as handled.
     */
    override fun onFling(start: MotionEvent?, end: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (start != null) {
            when {
                abs(velocityY) > abs(velocityX) && start.y > end.y -> flippingGestureHandler?.invoke(Direction.Up)
                abs(velocityY) > abs(velocityX) && start.y < end.y -> flippingGestureHandler?.invoke(Direction.Down)
                abs(velocityY) < abs(velocityX) && start.x > end.x -> flippingGestureHandler?.invoke(Direction.Left)
                abs(velocityY) < abs(velocityX) && start.x < end.x -> flippingGestureHandler?.invoke(Direction.Right)
            }
            return true
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        getDecorUnder(e.x, e.y)?.apply { startDragAndDrop(this) }
    }

    override fun onScroll(start: MotionEvent?, end: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (start != null) {
            // Drags that are mostly vertical are refused so they do not turn pages. Otherwise the
            // renderer gets the start point, the current point and the step distances.
            if (abs(end.y - start.y) > abs(end.x - start.x)) {
                return false
            }
            return render.onFlip(PointF(start.x, start.y), PointF(end.x, end.y), distanceX, distanceY)
        } else {
            return false
        }
    }

    /**
     * Only ACTION_DROP with one of this view's two clip labels is acted on. Every other drag
     * action returns true, which keeps this view receiving the events of the drag.
     */
    override fun onDragEvent(event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DROP -> {
                if (event.clipData != null) {
                    val des = event.clipData.description
                    if (des.label == DRAG_DROP_DESC_IMAGE ||
                        des.label == DRAG_DROP_DESC_TEXT
                    ) {
                        val decor = getDecorUnder(event.x, event.y)
                        if (decor == null) {
                            // With no decor under the drop, the target is the left page, or the
                            // right page when the point lies outside the left one.
                            // onThingsAddedOnPage, when set, replaces page.acceptClipData and
                            // supplies the result.
                            var page: IBookPage? = getLeftPage()
                            if (!page!!.contains(event.x, event.y)) {
                                page = getRightPage()
                            }
                            if (page != null) {
                                val thingsAdded = onThingsAddedOnPage
                                if (thingsAdded != null) {
                                    return thingsAdded.invoke(page, event.clipData, event.localState)
                                }
                                page.acceptClipData(event.clipData, event.localState)
                            } else {
                                return false
                            }
                        } else {
                            // onDropAccepted is always notified. A Decor payload goes through
                            // onSwapDecor when it is set and is accepted only if that returns
                            // true, a String payload is accepted directly, and other payload types
                            // are ignored.
                            onDropAccepted?.invoke(decor, event.localState)
                            if (event.localState is Decor) {
                                if (onSwapDecor != null) {
                                    if (onSwapDecor!!.invoke(event.localState as Decor, decor)) {
                                        decor.acceptClipData(event.clipData, event.localState)
                                    }
                                } else {
                                    decor.acceptClipData(event.clipData, event.localState)
                                }
                            } else if (event.localState is String) {
                                decor.acceptClipData(event.clipData, event.localState)
                            }
                        }
                    } else {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The dragged decor itself is the local state, which is why a drop onto another decor takes
     * the Decor swap branch of onDragEvent.
     */
    private fun startDragAndDrop(decor: Decor) {
        val clipData = decor.getClipData()
        val dragShadowBuilder = DecorDragShadowBuilder(decor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startDragAndDrop(clipData, dragShadowBuilder, decor, 0)
        } else {
            @Suppress("DEPRECATION")
            startDrag(clipData, dragShadowBuilder, decor, 0)
        }
    }

    private fun onHolderChanged(holder: SurfaceHolder) {
        // The format is set even when the holder is unchanged, because surfaceChanged and the
        // visibility change also arrive here.
        holder.setFormat(PixelFormat.TRANSPARENT)
        if (render.holder != holder) {
            // Switching holders releases the old surface and unregisters this view from it before
            // attaching the new one, so callbacks come from one holder only.
            render.holder?.apply {
                surface.release()
                removeCallback(this@HardBookView)
            }
            holder.addCallback(this)
            holder.setFormat(PixelFormat.TRANSPARENT)
            render.holder = holder
            render.measureContent()
        } else {
            render.measureContent()
        }
        render.start()
    }

    companion object {
        /**
         * onDragEvent compares these labels with the ClipDescription label and rejects drops that
         * carry any other label.
         */
        const val DRAG_DROP_DESC_IMAGE = "drag&drop image"
        const val DRAG_DROP_DESC_TEXT = "drag&drop text"
    }
}

/*
 * Defines an abstract decoration placed on an album page, with position, size, rotation and scale,
 * that draws itself and answers touch hit-tests. Size and centre setters rebuild `frame` (page
 * pixels) and `realFrame` (frame grown by the border width). Rotation and scale are never baked
 * into `frame`; `draw` applies them on the canvas and rebuilds the scaled `boundPath`. Hit-tests
 * undo only the rotation and compare against that path, so they follow the scale at the most
 * recent `draw`. Subclasses supply the content and the clipboard exchange.
 */
package com.jalvatro.sdk.ui.album.model

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat

import com.jalvatro.sdk.ui.album.IBookPage
import com.jalvatro.sdk.ui.album.R
import com.jalvatro.sdk.ui.album.dp
import com.jalvatro.sdk.ui.album.toPoints
import com.jalvatro.sdk.ui.album.toRect

/**
 * Coordinates `centerX`, `centerY`, `width` and `height` are in page units and are multiplied by
 * `page.displayScale` only when `onLayout` runs.
 */
abstract class Decor(val context: Context, var page: IBookPage) {


    /**
     * Each of the four geometry setters relayouts at once, so setting all four runs `onLayout`
     * four times, and the intermediate frames mix new and old values.
     */
    var centerX = 0f
        set(value) {
            field = value
            onLayout()
        }
    var centerY = 0f
        set(value) {
            field = value
            onLayout()
        }

    var width = 0f
        set(value) {
            field = value
            onLayout()
        }

    var height = 0f
        set(value) {
            field = value
            onLayout()
        }

    /**
     * Read at layout time only, so a later change on the page reaches `frame` at the next geometry
     * set or `onLayout` call.
     */
    val displayScale: Float get() = page.displayScale

    val frame = RectF()
    protected val realFrame = RectF()

    /**
     * Rotation (degrees) and scale are not stored in `frame`; they are applied around the frame
     * centre during `draw`.
     */
    var rotation = 0f
        set(value) {
            field = value
            onRotationChanged()
        }
    var scale = 1f
        set(value) {
            field = value
            onScaleChanged()
        }
    private val matrix = Matrix()

    var background: Drawable = ColorDrawable(Color.TRANSPARENT)

    var isSelected = false
    var isShowBounds = false

    /**
     * Loaded on first use; the `!!` throws if the resource resolves to null.
     */
    private val scaleDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.ic_scale)!! }
    private val closeDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.ic_close_circle_outline)!! }

    /**
     * The initializer sets the field without the setter; the `init` block below assigns again
     * through the setter so `realFrame` is computed.
     */
    var boundWidth = context.dp(1f)
        set(value) {
            field = value
            updateRealFrame()
        }
    var boundColor: Int = Color.GREEN
    private val boundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val boundPath = Path()

    private val drawCloseBtnRect = RectF()
    private val drawScaleOrRotateBtnRect = RectF()
    private val currentCloseBtnRect = RectF()
    private val currentScaleOrRotateBtnRect = RectF()
    private val currentBoundArea = RectF()

    /**
     * All border drawing goes through this getter, so changes to `boundWidth` or `boundColor` take
     * effect at the next draw; only width and colour are synced, the stroke style is set once in
     * `init`.
     */
    private val syncedBoundPaint: Paint
        get() {
            if (boundPaint.strokeWidth != boundWidth) {
                boundPaint.strokeWidth = boundWidth
            }

            if (boundPaint.color != boundColor) {
                boundPaint.color = boundColor
            }
            return boundPaint
        }

    /**
     * Runs after every property initializer above, so `boundPaint` and `realFrame` exist; with a
     * zero frame and `boundWidth` 1dp, `realFrame` becomes (-1dp, -1dp, 1dp, 1dp) until the first
     * layout.
     */
    init {
        boundWidth = context.dp(1f)
        boundColor = Color.GREEN
        syncedBoundPaint.style = Paint.Style.STROKE

    }

    private fun computeDrawCloseBtnRect(): RectF {
        val drawWidth = closeDrawable.intrinsicWidth
        val drawHeight = closeDrawable.intrinsicHeight
        // Drawn buttons are centred on the scaled bound path corners, the same ones the touch
        // areas in computeCurrent* use, so the two line up at any scale.
        val boundArea = computeCurrentBoundArea()
        drawCloseBtnRect.left = boundArea.left - drawWidth * 0.5f
        drawCloseBtnRect.top = boundArea.top - drawHeight * 0.5f
        drawCloseBtnRect.right = drawCloseBtnRect.left + drawWidth
        drawCloseBtnRect.bottom = drawCloseBtnRect.top + drawHeight
        return drawCloseBtnRect
    }

    private fun computeDrawScaleOrRotateBtnRect(): RectF {
        val drawWidth = scaleDrawable.intrinsicWidth
        val drawHeight = scaleDrawable.intrinsicHeight
        val boundArea = computeCurrentBoundArea()
        drawScaleOrRotateBtnRect.left = boundArea.right - drawWidth * 0.5f
        drawScaleOrRotateBtnRect.top = boundArea.bottom - drawHeight * 0.5f
        drawScaleOrRotateBtnRect.right = drawScaleOrRotateBtnRect.left + drawWidth
        drawScaleOrRotateBtnRect.bottom = drawScaleOrRotateBtnRect.top + drawHeight
        return drawScaleOrRotateBtnRect
    }

    private fun computeCurrentCloseBtnRect(): RectF {
        val drawWidth = closeDrawable.intrinsicWidth
        val drawHeight = closeDrawable.intrinsicHeight
        val boundArea = computeCurrentBoundArea()
        currentCloseBtnRect.left = boundArea.left - drawWidth * 0.5f
        currentCloseBtnRect.top = boundArea.top - drawHeight * 0.5f
        currentCloseBtnRect.right = currentCloseBtnRect.left + drawWidth
        currentCloseBtnRect.bottom = currentCloseBtnRect.top + drawHeight
        return currentCloseBtnRect
    }

    private fun computeCurrentScaleOrRotateBtnRect(): RectF {
        val drawWidth = scaleDrawable.intrinsicWidth
        val drawHeight = scaleDrawable.intrinsicHeight
        val boundArea = computeCurrentBoundArea()
        currentScaleOrRotateBtnRect.left = boundArea.right - drawWidth * 0.5f
        currentScaleOrRotateBtnRect.top = boundArea.bottom - drawHeight * 0.5f
        currentScaleOrRotateBtnRect.right = currentScaleOrRotateBtnRect.left + drawWidth
        currentScaleOrRotateBtnRect.bottom = currentScaleOrRotateBtnRect.top + drawHeight
        return currentScaleOrRotateBtnRect
    }

    private fun computeCurrentBoundArea(): RectF {
        // The path is an axis-aligned rectangle, so its exact bounds are its corners; it is empty
        // until the first `draw`.
        boundPath.computeBounds(currentBoundArea, true)
        return currentBoundArea
    }

    /**
     * The inner save/restore confines the content scale to `drawDecor`, so the border and buttons
     * are drawn rotated but unscaled, keeping the icons at intrinsic size; the path must be
     * rebuilt before `drawSelection`, which positions buttons from it.
     */
    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(rotation, frame.centerX(), frame.centerY())
        canvas.save()
        drawDecor(canvas)
        canvas.restore()
        updateBoundPathWithScale()
        drawBounds(canvas)
        drawSelection(canvas)
        canvas.restore()
    }

    fun isOnDecor(x: Float, y: Float): Boolean {
        // Both coordinates live in unrotated page space, where `boundPath` was built.
        val point = transferToDecorPoint(x, y)
        val boundArea = computeCurrentBoundArea()
        return boundArea.contains(point.x, point.y)
    }

    fun getSelectAction(x: Float, y: Float): SelectAction {
        // Order matters: each button rect is centred on a corner and half overlaps the bound area,
        // so a touch on the top-left corner matches both DELETE and MOVE and DELETE wins.
        return when {
            isOnCloseBtn(x, y) -> SelectAction.DELETE
            isOnScaleOrRotateBtn(x, y) -> SelectAction.SCALE_OR_ROTATE
            isOnDecor(x, y) -> SelectAction.MOVE
            else -> SelectAction.NONE
        }

    }

    /**
     * 根据缩放值，重新计算bound
     */
    private fun updateBoundPathWithScale() {
        // `matrix` is shared with `transferToDecorPoint`, so each user resets it first.
        matrix.reset()
        matrix.setScale(scale, scale, frame.centerX(), frame.centerY())

        val value = FloatArray(4)

        // The two mapped points are read as the top-left and bottom-right corners; e.g. frame
        // (100,50)-(300,150), centre (200,100), scale 2 gives (0,0)-(400,200).
        matrix.mapPoints(value, frame.toPoints())

        val left = value[0]
        val top = value[1]
        val right = value[2]
        val bottom = value[3]

        boundPath.reset()
        boundPath.moveTo(left, top)
        boundPath.lineTo(right, top)
        boundPath.lineTo(right, bottom)
        boundPath.lineTo(left, bottom)
        boundPath.lineTo(left, top)
        boundPath.close()
    }

    private fun drawDecor(canvas: Canvas) {
        // The scale stays on the canvas for the clip, background and content below.
        canvas.scale(scale, scale, frame.centerX(), frame.centerY())
        canvas.save()
        canvas.clipRect(frame)
        // The background is drawn in page coordinates before the translate, while `onDraw`
        // receives an origin at the frame's top-left corner.
        drawBackground(canvas)
        canvas.translate(frame.left, frame.top)
        onDraw(canvas)
        canvas.restore()
    }

    private fun drawSelection(canvas: Canvas) {
        // Buttons appear only when selected, whereas the border also shows with `isShowBounds`.
        if (isSelected) {
            drawClose(canvas)
            drawScale(canvas)
        }
    }

    private fun drawScale(canvas: Canvas) {
        scaleDrawable.bounds.set(computeDrawScaleOrRotateBtnRect().toRect())
        scaleDrawable.draw(canvas)
    }

    private fun drawClose(canvas: Canvas) {
        closeDrawable.bounds.set(computeDrawCloseBtnRect().toRect())
        closeDrawable.draw(canvas)
    }

    private fun drawBounds(canvas: Canvas) {
        if (isSelected || isShowBounds) {
            canvas.drawRect(realFrame, syncedBoundPaint)
        }
    }

    private fun transferToDecorPoint(x: Float, y: Float): PointF {
        val value = FloatArray(2)
        // Only rotation is undone, because the bound path and button rects already include the
        // scale.
        matrix.reset()
        // reset rotate
        matrix.postRotate(-rotation, frame.centerX(), frame.centerY())
        // For example, with rotation 90 and centre (0,0), a touch at (0,10) maps to (10,0).
        matrix.mapPoints(value, floatArrayOf(x, y))
        return PointF(value[0], value[1])
    }

    private fun isOnCloseBtn(x: Float, y: Float): Boolean {
        val point = transferToDecorPoint(x, y)
        val closeArea = computeCurrentCloseBtnRect()
        return closeArea.contains(point.x, point.y)
    }

    private fun isOnScaleOrRotateBtn(x: Float, y: Float): Boolean {
        val point = transferToDecorPoint(x, y)
        val scaleArea = computeCurrentScaleOrRotateBtnRect()
        return scaleArea.contains(point.x, point.y)
    }

    private fun drawBackground(canvas: Canvas) {
        background.bounds.set(frame.toRect())
        background.draw(canvas)
    }

    private fun updateFrame(displayScale: Float) {
        // For example, centerX 50, width 40 and displayScale 2 give left (50 - 20) * 2 = 60 and
        // right 60 + 80 = 140.
        frame.left = (centerX - width * 0.5f) * displayScale
        frame.top = (centerY - height * 0.5f) * displayScale
        frame.right = frame.left + width * displayScale
        frame.bottom = frame.top + height * displayScale
    }

    override fun toString(): String {
        return "${javaClass.simpleName} displayScale($displayScale) scale($scale) rotate($rotation) center($centerX, $centerY) size($width, $height) bounds($frame)"
    }

    /**
     * Must run after `updateFrame` because it reads `frame`; with `boundWidth` 2, frame 60..140
     * becomes 58..142.
     */
    private fun updateRealFrame() {
        with(realFrame) {
            left = frame.left - boundWidth
            top = frame.top - boundWidth
            right = frame.right + boundWidth
            bottom = frame.bottom + boundWidth
        }
    }

    /**
     * Subclasses overriding this should call super, or `frame` and `realFrame` stop following the
     * geometry setters.
     */
    open fun onLayout() {
        updateFrame(displayScale)
        updateRealFrame()
    }

    /**
     * Hook called after each scale assignment; the base class needs nothing here because scale is
     * read during `draw`.
     */
    open fun onScaleChanged() {

    }

    /**
     * Hook called after each rotation assignment; rotation is likewise applied only in `draw` and
     * hit-tests.
     */
    open fun onRotationChanged() {
    }

    /**
     * Drawn clipped to the frame with the origin at its top-left corner, after the background.
     */
    abstract fun onDraw(canvas: Canvas)

    abstract fun getClipData(): ClipData

    abstract fun acceptClipData(clipData: ClipData, localState: Any)

    /**
     * Result of `getSelectAction`, telling the caller which gesture a touch starts.
     */
    enum class SelectAction {
        SCALE_OR_ROTATE, DELETE, MOVE, NONE
    }

}

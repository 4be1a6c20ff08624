/*
 * Models an abstract album page that owns a rectangle, a background drawable and an ordered list
 * of decors. layout stores the rectangle and passes it to the background and to each decor. draw
 * then paints the background, the subclass's onDraw inside a canvas save/restore pair, and a black
 * 2-pixel stroked outline of the bounds. Hit testing scans the decors from last to first.
 */
package com.jalvatro.sdk.ui.album

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent

import com.jalvatro.sdk.ui.album.model.Decor

abstract class IBookPage(val context: Context) {
    private val boundsPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val bounds = Rect()
    val decors = ArrayList<Decor>()

    var isSpread = false
    var displayScale = 1f
    /**
     * The setter copies the current page bounds into the new drawable, so one assigned after
     * layout is sized at once; one assigned before layout gets an empty rect, which drawBackground
     * later fills.
     */
    var background: Drawable = ColorDrawable(Color.WHITE)
        set(value) {
            field = value
            field.bounds.set(bounds)
        }
    var backgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            // A ColorDrawable background is recoloured in place; any other drawable is replaced
            // through the background setter, which gives the new one the current bounds.
            if (background is ColorDrawable)
                (background as ColorDrawable).color = value
            else
                background = ColorDrawable(value)
        }

    /**
     * asReversed is a reversed view, so the decor last in the list wins when decors overlap;
     * returns null when no decor reports the point.
     */
    fun getDecorUnder(x: Float, y: Float): Decor? {
        return decors.asReversed().firstOrNull { it.isOnDecor(x, y) }
    }

    private fun drawBounds(canvas: Canvas) {
        canvas.drawRect(bounds, boundsPaint)
    }

    internal fun layout(l: Int, t: Int, r: Int, b: Int) {
        bounds.set(l, t, r, b)
        background.bounds.set(bounds)
        decors.forEach { it.onLayout() }
    }

    internal fun draw(canvas: Canvas) {
        drawBackground(canvas)
        // save/restore keeps any clip or transform that onDraw leaves on the canvas from reaching
        // the outline drawn next.
        canvas.save()
        onDraw(canvas)
        canvas.restore()
        drawBounds(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        val bounds = background.bounds
        if (bounds.isEmpty) {
            background.bounds = this.bounds
        }
        background.draw(canvas)
    }

    open fun showBound(event: MotionEvent) {

    }

    fun contains(x: Float, y: Float): Boolean {
        // The coordinates are truncated toward zero, and Rect.contains excludes the right and
        // bottom edges: with bounds (0,0,100,100), x=99.9 becomes 99 and is inside, but x=100 is
        // outside.
        return bounds.contains(x.toInt(), y.toInt())
    }

    override fun toString(): String {
        return "BookPage(bounds(${bounds}) spread(${isSpread})"
    }

    /****** Methods for Overriding ******/
    open fun acceptClipData(clipData: ClipData, localState: Any) {
    }

    /***** Methods need be implemented */
    protected abstract fun onDraw(canvas: Canvas)

    init {
        boundsPaint.strokeWidth = 2f
        boundsPaint.color = Color.BLACK
        boundsPaint.style = Paint.Style.STROKE
    }
}

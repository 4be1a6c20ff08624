/*
 * Drag shadow that draws a Decor at its frame's size, with the touch point at the center. The
 * Decor is held weakly, so if it has been collected, both callbacks leave the canvas and points
 * untouched.
 */
package com.jalvatro.sdk.ui.album

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

import com.jalvatro.sdk.ui.album.model.Decor

import java.lang.ref.WeakReference

class DecorDragShadowBuilder(decor: Decor) : View.DragShadowBuilder() {

    private val weakReferenceDecor = WeakReference<Decor>(decor)

    override fun onDrawShadow(canvas: Canvas) {

        weakReferenceDecor.get()?.run {

            canvas.save()
            // Shifts by the frame's top-left so the decor, which draws at its frame position,
            // lands at the shadow's origin. save and restore keep the shift from leaking into
            // later drawing.
            canvas.translate(-frame.left, -frame.top)
            draw(canvas)
            canvas.restore()

        }

    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {

        weakReferenceDecor.get()?.run {

            outShadowSize.run {
                x = frame.width().toInt()
                y = frame.height().toInt()
            }

            outShadowTouchPoint.run {
                // A 200x100 frame puts the touch point at (100, 50).
                x = (outShadowSize.x * 0.5f).toInt()
                y = (outShadowSize.y * 0.5f).toInt()
            }
        }
    }
}

/*
 * Base for decorations that are placed by center point and size. Each read of slot rebuilds it
 * through the subclass's init, and dstRect is computed from the center.
 */
package com.jalvatro.sdk

import android.graphics.Rect
import com.jalvatro.sdk.model.Point
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.Slot

abstract class TBDecoration(val size: Size,
                            val centerPosition: Point,
                            val type: TBDecorationType,
                            val srcRect: Rect = Rect(),
                            var rotation: Float = 0f) {

    // Re-initialized from the current decoration state on every access
    val slot: Slot = Slot()
        get() {
            init(field)
            return field
        }

    val dstRect: Rect
        get() {
            val rect = Rect()
            // Example: center (100, 50) and size 40×20 give left 80, top 40, right 120, bottom 60;
            // right and bottom build on the truncated left and top.
            rect.left = (centerPosition.x - size.width / 2f).toInt()
            rect.top = (centerPosition.y - size.height / 2f).toInt()
            rect.right = (rect.left + size.width).toInt()
            rect.bottom = (rect.top + size.height).toInt()

            return rect
        }

    abstract fun init(slot: Slot)
}

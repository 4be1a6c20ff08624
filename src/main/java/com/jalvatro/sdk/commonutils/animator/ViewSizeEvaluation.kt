/*
 * Interpolates an integer size for an animator and writes each frame's result into the view's
 * layout params, so the view is resized as the animation runs.
 */
package com.jalvatro.sdk.commonutils.animator

import android.animation.TypeEvaluator
import android.view.View
import com.jalvatro.sdk.commonutils.Size
import kotlin.math.roundToInt

class ViewSizeEvaluation(private val view:View) : TypeEvaluator<Size> {
    override fun evaluate(fraction: Float, startValue: Size, endValue: Size): Size {
        val current = Size().also {
            it.width = (startValue.width + (endValue.width - startValue.width) * fraction).roundToInt()
            it.height = (startValue.height + (endValue.height - startValue.height) * fraction).roundToInt()
        }

        // Reassigning the params makes the view request a new layout.
        view.layoutParams = view.layoutParams.also {
            it.width = current.width
            it.height = current.height
        }

        return current
    }
}

/*
 * Interpolates linearly between two points for animators and returns a new PointF each frame; a
 * null start or end throws.
 */
package com.jalvatro.sdk.commonutils.animator

import android.animation.TypeEvaluator
import android.graphics.PointF

class PointFTypeEvaluation : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF?, endValue: PointF?): PointF {
        return PointF().also {
            it.x = startValue!!.x + (endValue!!.x - startValue.x) * fraction
            it.y = startValue.y + (endValue.y - startValue.y) * fraction
        }
    }
}

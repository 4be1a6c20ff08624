/*
 * Interpolates a SizeF linearly for animators into a new instance: halfway between 100x50 and
 * 200x150 is 150x100.
 */
package com.jalvatro.sdk.commonutils.animator

import android.animation.TypeEvaluator
import com.jalvatro.sdk.commonutils.SizeF

class SizeFTypeEvaluator : TypeEvaluator<SizeF> {
    override fun evaluate(fraction: Float, startValue: SizeF, endValue: SizeF): SizeF {
        return SizeF().also {
            it.w = startValue.w + (endValue.w - startValue.w) * fraction
            it.h = startValue.h + (endValue.h - startValue.h) * fraction
        }
    }
}

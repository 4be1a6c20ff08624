/*
 * Scales sizes and points by a single factor and converts millimetres to pixels.
 */
package com.jalvatro.sdk.commonutils

import android.graphics.PointF

class SizeUtils {
    companion object {
        /**
         * Gives the factor that fits src inside dst while keeping its aspect ratio: fitting src
         * 400x200 into dst 100x100 is limited by width, giving 0.25 and a size of 100x50.
         */
        fun getUnitFor(dst: SizeF, src: SizeF): Float {
            val srcRatio = src.h / src.w
            val dstRatio = dst.h / dst.w
            return if (dstRatio >= srcRatio) dst.w / src.w else dst.h / src.h
        }

        fun calcSizeByUnit(sizeF: SizeF, unit: Float): SizeF {
            val result = SizeF()

            result.w = sizeF.w * unit
            result.h = sizeF.h * unit

            return result
        }

        fun calcPointByUnit(pointF: PointF, unit: Float): PointF {
            val result = PointF()

            result.x = pointF.x * unit
            result.y = pointF.y * unit

            return result
        }

        fun mm2Pixel(mm: Float, dpi: Float) = mm * dpi / 25.4f
    }
}

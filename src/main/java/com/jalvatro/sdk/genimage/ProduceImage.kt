/*
 * Describes one image to draw on a page: its source path, rotation, scale mode, source crop
 * rectangle and destination rectangle. Each setter returns the same instance so settings can be
 * chained after create. The companion constants give the allowed scale modes, and the ScaleType
 * IntDef restricts scaleType to them in annotated code.
 */
package com.jalvatro.sdk.genimage

import android.graphics.RectF
import android.support.annotation.IntDef

import kotlin.annotation.AnnotationRetention

class ProduceImage(val path: String): IProduceThing {

    var rotate = 0.0
        private set

    @ScaleType
    var scaleType: Int = 0
        private set

    val dstBounds = RectF()

    val srcBounds = RectF()

    fun rotate(rotate: Double): ProduceImage {
        this.rotate = rotate
        return this
    }

    fun scaleType(@ScaleType scaleType: Int): ProduceImage {
        this.scaleType = scaleType
        return this
    }

    fun crop(srcBounds: RectF): ProduceImage {
        // The values are copied into the held RectF, so later changes to the caller's rectangle do
        // not affect this image.
        this.srcBounds.set(srcBounds)
        return this
    }

    fun renderTo(dstBounds: RectF): ProduceImage{
        this.dstBounds.set(dstBounds)
        return this
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CENTER_CROP, FIT_START, FIT_END, CENTER_INSIDE, NONE)
    annotation class ScaleType

    companion object {

        const val CENTER_CROP = 0

        /**
         * 图片放置在侧边
         */
        const val FIT_START = 1

        /**
         * 图片放置在主轴的尾部
         */
        const val FIT_END = 2

        const val CENTER_INSIDE = 3

        const val NONE = 4

        fun create(path: String) = ProduceImage(path)
    }
}

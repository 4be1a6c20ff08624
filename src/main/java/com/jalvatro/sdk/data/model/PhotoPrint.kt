/*
 * Mutable per-image edit state; copy() is shallow, so copies share one cropRect RectF.
 */
package com.jalvatro.sdk.data.model

import android.graphics.RectF

data class PhotoPrint(
        val imageId: Long,
        var isEdited: Boolean,
        var rotation: Float,
        var cropRect: RectF,
        var producedImageId: Long,
        var quality: Int
)

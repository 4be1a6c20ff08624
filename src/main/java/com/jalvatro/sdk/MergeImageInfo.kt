package com.jalvatro.sdk

import android.graphics.RectF
import com.jalvatro.sdk.genimage.GenImage

/**
 * One image of a merge: the part srcRectF of imageFile is drawn into dstRectF of the output.
 */
data class MergeImageInfo(val imageFile: String,
                          val srcRectF: RectF?,
                          val dstRectF: RectF,
                          val rotateDegree: Float = 0f,
                          val scaleType: Int = GenImage.CENTER_CROP)

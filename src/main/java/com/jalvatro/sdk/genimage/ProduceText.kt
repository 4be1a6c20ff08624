/*
 * Describes a text block to place on a page, with the color black unless given.
 */
package com.jalvatro.sdk.genimage

import android.graphics.Color
import android.graphics.RectF
import android.support.annotation.ColorInt

data class ProduceText(
    val text: String,
    val target: RectF,
    val textSize: Float,
    val alignment: TextAlignment,
    @ColorInt val textColor: Int = Color.BLACK)
: IProduceThing

/*
 * Book page that draws the word EMPTY in black, 32 px text, near its top-left corner.
 */
package com.jalvatro.sdk.ui.album

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint

class EmptyBookPage(context: Context): IBookPage(context) {

    companion object {

        /**
         * One paint is shared by all instances; each construction resets its color and size in
         * init.
         */
        private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    }

    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = 32f
    }

    override fun onDraw(canvas: Canvas) {
        // 50f is the text baseline, so the glyphs rise above y 50.
        canvas.drawText("EMPTY", 50f, 50f, textPaint)
    }
}

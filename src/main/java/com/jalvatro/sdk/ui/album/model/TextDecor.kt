/*
 * Draws editable text in a decor with a DynamicLayout built over one SpannableStringBuilder, so
 * changing text reflows the existing layout. init converts the size with the context's sp helper.
 * onLayout then scales the size and width by displayScale and builds a new layout. Drag and drop
 * carries the text as plain clip text and swaps contents between two text decors.
 */
package com.jalvatro.sdk.ui.album.model

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint

import com.jalvatro.sdk.ui.album.IBookPage
import com.jalvatro.sdk.ui.album.sp

import timber.log.Timber

class TextDecor(context: Context, page: IBookPage) : Decor(context, page) {
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Passed as both base and display text, so the clear and append in the text setter are picked up
   * by the current layout.
   */
  private val internalText = SpannableStringBuilder("")

  var text: String
    get() = internalText.toString()
    set(value) {
      internalText.clear()
      internalText.append(value)
    }

  /**
   * Assigning this later has no effect on the paint until the next onLayout.
   */
  var textSize = 14f
  var textColor: Int
    get() {
      return textPaint.color
    }
    set(value) {
      textPaint.color = value
    }

  private var textLayout: DynamicLayout

  init {
    textSize =  context.sp(textSize.toFloat())
    textPaint.style = Paint.Style.FILL
    textPaint.textSize = textSize
    textPaint.color = textColor
    textPaint.setShadowLayer(1f, 0f, 0f, Color.WHITE)
    // Uses the unscaled width until the first onLayout replaces this layout.
    textLayout = DynamicLayout(internalText, internalText, textPaint,
        width.toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
  }

  override fun onDraw(canvas: Canvas) {
    textLayout.draw(canvas)
  }

  override fun onLayout() {
    super.onLayout()
    // For example, a size of 28 with displayScale 0.5 draws at 14.
    textPaint.textSize = textSize * displayScale
    textLayout = DynamicLayout(internalText, internalText, textPaint,
          (width * displayScale).toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
  }

  override fun getClipData(): ClipData {
    val clipData = ClipData.newPlainText("drag&drop text", text)
    return clipData
  }

  override fun toString(): String {
    return super.toString() + " text($text) textSize($textSize) textColor($textColor)"
  }

  override fun acceptClipData(clipData: ClipData, localState: Any) {
    val clipDataDescription = clipData.description
    if (clipDataDescription.label == "drag&drop text") {
      // A drop from another text decor swaps the two texts.
      if (localState is TextDecor) {
        val text = localState.text
        localState.text = this.text
        this.text = text
      } else {
        // For any other source, the text of the first clip item is used.
        this.text = clipData.getItemAt(0).text.toString()
      }
    } else {
      Timber.e("not accepted!")
    }
  }
}

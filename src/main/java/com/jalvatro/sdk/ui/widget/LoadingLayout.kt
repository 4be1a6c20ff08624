package com.jalvatro.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wraps a screen's content and switches between it, a loading spinner and an error/empty message.
 * While loading, touches reach the content only if [dismissOnTouchOutside] is true.
 */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  var dismissOnTouchOutside = true

  private val progress = ProgressBar(context).apply { visibility = View.GONE }
  private val message = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER }

  override fun onFinishInflate() {
    super.onFinishInflate()
    addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
  }

  fun showLoading() = show(progress, null)

  fun showError(error: String) = show(message, error)

  fun showEmpty(empty: String) = show(message, empty)

  fun showContent() = show(null, null)

  private fun show(state: View?, text: String?) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      child.visibility = if (child === state || (state == null && child !== progress && child !== message)) View.VISIBLE else View.GONE
    }
    message.text = text
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return progress.visibility == View.VISIBLE && !dismissOnTouchOutside
  }
}

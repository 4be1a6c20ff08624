/*
 * Builds a white settings-style row on the OneLineValueView base: a left title and image block and
 * a right value text with a trailing arrow icon. The base constructor inflates both halves through
 * genLeftView and genRightView. The setters then look up child views by id inside leftView or
 * rightView, so they work any time after construction.
 */
package com.jalvatro.app.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalvatro.app.R

/**
 * 通用布局，显示左侧标题和描述以及右侧选项的值。
 */
class OneLineValueView : OneLineView<View, View> {

    constructor(context: Context) : super(context) {
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setBackgroundColor(Color.WHITE)
    }

    override fun genLeftView(): View {
        // Inflated with no parent, so the root's layout attributes are dropped and
        // OneLineView.addLeftView supplies the parameters instead.
        val resLeft = LayoutInflater.from(context).inflate(R.layout.one_line_left_view, null)

        return resLeft
    }

    override fun genRightView(): View {
        val resRight = LayoutInflater.from(context).inflate(R.layout.one_line_right_view, null)
        resRight.findViewById<ImageView>(R.id.right_icon).setImageResource(R.drawable.arrow_right)
        // A size of 13 in SP units scales with the user's font size setting.
        resRight.findViewById<TextView>(R.id.right_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)

        return resRight
    }

    fun setValue(value: CharSequence) {
        val textView = rightView.findViewById<TextView>(R.id.right_text)
        textView.text = value
    }

    fun setValueTextColor(color: Int) {
        val textView = rightView.findViewById<TextView>(R.id.right_text)
        textView.setTextColor(color)
    }

    fun setTitle(title: CharSequence) {
        val titleView = leftView.findViewById<TextView>(R.id.one_line_left_title)
        titleView.text = title
    }

    fun showNextLevelIndicator(show: Boolean) {
        val view = rightView.findViewById<ImageView>(R.id.right_icon)
        // INVISIBLE rather than GONE keeps the icon's space, so the value text does not shift when
        // the arrow is hidden.
        view.visibility = if (show) VISIBLE else INVISIBLE
    }

    fun setLeftImage(resId: Int) {
        leftView.findViewById<TextView>(R.id.one_line_left_title).visibility = View.VISIBLE
        leftView.findViewById<ImageView>(R.id.one_line_left_image).setImageResource(resId)
    }

    fun setLeftTextColor(colorId: Int) {
        // colorId is a color resource id resolved here, unlike setValueTextColor, which takes a
        // ready color value.
        leftView.findViewById<TextView>(R.id.one_line_left_title).setTextColor(resources.getColor(colorId))
    }
}

/*
 * Provides an abstract, vertically centred RelativeLayout row that holds two subclass-made views,
 * one pinned to the left and one to the right. Every constructor runs setupLayout. It sets the
 * padding, asks the subclass for both views and adds them, so leftView and rightView are assigned
 * once construction ends.
 */
package com.jalvatro.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jalvatro.app.R

abstract class OneLineView<N : View, V : View> : RelativeLayout {

    lateinit var leftView: N
    lateinit var rightView: V

    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setupLayout()
    }

    /**
     * Called from the base constructor, before subclass property initializers run, so
     * implementations must not read subclass fields.
     */
    abstract fun genLeftView(): N

    abstract fun genRightView(): V

    private fun setupLayout() {
        gravity = Gravity.CENTER_VERTICAL

        // This is 5 dp converted to pixels and truncated: density 2.625 gives 13.125, so each side
        // gets 13 px.
        val pixel = resources.displayMetrics.density * 5
        val padding = pixel.toInt()
        setPadding(padding, padding, padding, padding)

        leftView = genLeftView()
        rightView = genRightView()
        addLeftView(leftView)
        addRightView(rightView)
    }

    protected fun addLeftView(leftView: N) {
        // The left view gets a fixed height from the dimension resource, while the right view
        // wraps its content and is centred vertically.
        val height = context.resources.getDimension(R.dimen.one_line_view_height).toInt()
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        addView(leftView, params)
    }

    protected fun addRightView(rightView: V) {
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        addView(rightView, params)
    }
}

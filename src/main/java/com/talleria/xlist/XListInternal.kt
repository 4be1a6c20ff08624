/*
 * A RecyclerView whose constructors each read its styled attributes with the given default style
 * and then release them at once, keeping no attribute value.
 */
package com.talleria.xlist

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class XListInternal : RecyclerView {

    constructor(context: Context): super(context) {
        applyStyleAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyleAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyleAttributes(attrs, defStyle)
    }

    private fun applyStyleAttributes(attrs: AttributeSet?, defStyle: Int) {
        // recycle returns the TypedArray so it can be reused.
        context.obtainStyledAttributes(attrs, R.styleable.XListInternal, defStyle, 0).recycle()
    }
}

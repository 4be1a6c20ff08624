/*
 * A TextView that also acts as a Slot, carrying a slotId that starts at -1 and otherwise behaving
 * as a plain TextView.
 */
package com.jalvatro.sdk.ui.album.book

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class PageTextView : TextView,Slot {

    override var slotId: Long = -1

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

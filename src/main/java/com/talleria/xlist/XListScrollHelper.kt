/*
 * Checks whether the wrapped list is at its top or bottom.
 */
package com.talleria.xlist

class XListScrollHelper (private val xListInternal: XListInternal) {
    private val positionHelper: XListPositionHelper

    init {
        positionHelper = XListPositionHelper(xListInternal)
    }

    fun isHitBottom(): Boolean {
        val layoutManager = xListInternal.layoutManager!!
        // For example, with 50 items and 10 rows laid out, the list hits bottom once the first
        // visible position is 40 or more.
        return layoutManager.itemCount - layoutManager.childCount <=
                positionHelper.findFirstVisibleItemPosition()
    }

    fun isHitTop(): Boolean {
        return positionHelper.findFirstCompletelyVisibleItemPosition() == 0
    }
}

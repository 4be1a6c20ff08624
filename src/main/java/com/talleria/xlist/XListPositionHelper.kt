/*
 * Reads the first visible and first fully visible item positions from the list's layout manager.
 */
package com.talleria.xlist

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Visible positions of the list; XList only sets linear or grid (a linear subclass) managers.
 */
class XListPositionHelper(private val list: RecyclerView) {
    /**
     * The manager is read on every call, so a later change of manager is picked up; a manager that
     * is missing or not linear makes the cast throw.
     */
    private val layoutManager get() = list.layoutManager as LinearLayoutManager

    fun findFirstVisibleItemPosition(): Int = layoutManager.findFirstVisibleItemPosition()

    fun findFirstCompletelyVisibleItemPosition(): Int = layoutManager.findFirstCompletelyVisibleItemPosition()
}

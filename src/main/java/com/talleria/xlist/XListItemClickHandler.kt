/*
 * Callback for a row click, giving the row's view, position and item.
 */
package com.talleria.xlist

import android.view.View

interface XListItemClickHandler<DATA_TYPE> {

    fun onItemClick(v: View,
                    position: Int,
                    data: DATA_TYPE)
}

/*
 * Callbacks for when loading more starts and stops.
 */
package com.talleria.xlist

interface XListLoadMoreHandler {

    fun onStartLoadMore()

    fun onStopLoadMore()
}

/*
 * Callbacks for when header loading starts and stops.
 */
package com.talleria.xlist

interface XListHeaderLoadingHandler {
    fun onStartHeaderLoading()
    fun onStopHeaderLoading()
}

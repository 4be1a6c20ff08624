/*
 * Abstract page source for a book view. Subclasses supply the page count, pages by index and the
 * reverse lookup. drawPage renders one page onto a canvas, and notifyDataSetChanged forwards to a
 * callback that the owning view sets.
 */
package com.jalvatro.sdk.ui.album

import android.graphics.Canvas

import com.crashlytics.android.Crashlytics

abstract class BookAdapter {

    internal var notifyDataSetChangedCallback: (() -> Unit)? = null

    abstract fun getBookPage(pageIndex: Int): IBookPage

    abstract fun indexOf(page: IBookPage): Int

    fun drawPage(canvas: Canvas, pageIndex: Int) {
        // Any exception from fetching or drawing the page is reported to Crashlytics and then
        // swallowed. The canvas is left undrawn rather than crashing.
        try {
            getBookPage(pageIndex).draw(canvas)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    abstract fun getPageCount(): Int

    fun notifyDataSetChanged() {
        // Does nothing until the internal callback has been assigned.
        notifyDataSetChangedCallback?.invoke()
    }
}

/*
 * Placeholder adapter that reports zero pages. getBookPage and indexOf throw NotImplementedError,
 * so callers must check getPageCount first.
 */
package com.jalvatro.sdk.ui.album

class DefaultBookAdapter : BookAdapter() {

    override fun indexOf(page: IBookPage): Int {
        throw NotImplementedError()
    }

    override fun getPageCount(): Int = 0

    override fun getBookPage(pageIndex: Int): IBookPage {
        throw NotImplementedError()
    }

}

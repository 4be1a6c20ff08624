/*
 * Supplies defaults for a bind policy: zero header and footer layouts, the library's own layouts
 * for the empty cover, header loading and load-more views, and empty hooks for every one of those
 * views.
 */
package com.talleria.xlist

import android.view.View

/**
 * @description to be extended
 */

abstract class XListCommonBindPolicy<DT> : XListBindPolicy<DT>() {

    /**
     * Zero is not a valid layout resource in Android, so it stands for no header layout here, and
     * the footer uses the same value.
     */
    override fun getHeaderRes():  Int {
        return 0
    }

    override fun getFooterRes(): Int {
        return 0
    }

    override fun forHeader(headerView: View?) {}

    override fun forFooter(footerView: View?) {}

    override fun getCoverRes(): Int {
        return R.layout.default_empty
    }

    override fun getHeaderLoadingRes(): Int {
        return R.layout.default_loading
    }

    override fun getLoadMoreRes(): Int {
        return R.layout.default_loading_more
    }

    override fun forCover(coverView: View?) {

    }

    override fun forHeaderLoading(headerLoadingView: View?) {

    }

    override fun forLoadMore(loadMoreView: View?) {

    }

}

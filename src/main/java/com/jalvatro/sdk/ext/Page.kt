package com.jalvatro.sdk.ext

import com.jalvatro.sdk.model.Page

/**
 * An inside page of the book, neither front nor back cover (Page.PageType.NORMAL).
 */
val Page.isNormalPage: Boolean
    get() = type == Page.PageType.NORMAL

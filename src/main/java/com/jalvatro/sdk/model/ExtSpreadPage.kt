/*
 * Pairs a left and a right StdPage as one Page.
 */
package com.jalvatro.sdk.model

data class ExtSpreadPage(val leftPage: StdPage, val rightPage: StdPage) : Page()

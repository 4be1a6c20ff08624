/*
 * Holds a preview page number with its single, left and right page image strings.
 */
package com.jalvatro.sdk.data.model

data class PreviewPageImage(
        val pageNumber : Int,
        val singlePage: String,
        val leftPage: String,
        val rightPage: String
)

/*
 * Immutable holder of three non-null strings: title, subTitle and gifImageUrl.
 */
package com.jalvatro.sdk.data.model

data class HelpContent(
        val title: String,
        val subTitle: String,
        val gifImageUrl: String
)

/*
 * Immutable page record pairing an id and page number with a textFeatureOff flag.
 */
package com.jalvatro.sdk.data.model

data class PageInfo (
        val id: Long,
        val pageNumber: Int,
        val textFeatureOff: Boolean
)

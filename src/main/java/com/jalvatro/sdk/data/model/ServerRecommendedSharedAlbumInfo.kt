/*
 * Wraps a single read-only album id in a data class.
 */
package com.jalvatro.sdk.data.model

data class ServerRecommendedSharedAlbumInfo (
    val albumId: Long
)

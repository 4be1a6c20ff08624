/*
 * Pairs an album id with a recommended index; both fields can be reassigned.
 */
package com.jalvatro.sdk.data.model

data class ServerRecommendedAlbumInfo (
    var albumId: Long,
    var recommendedIndex: Int
)

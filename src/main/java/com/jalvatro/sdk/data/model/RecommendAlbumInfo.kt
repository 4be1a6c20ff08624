/*
 * Carries an album's share UUID, title and original cover image.
 */
package com.jalvatro.sdk.data.model

data class RecommendAlbumInfo(
    val shareUUID: String,
    val title: String,
    val originCoverImage: String
)

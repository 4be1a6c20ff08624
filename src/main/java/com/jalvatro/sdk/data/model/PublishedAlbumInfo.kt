/*
 * Holds a published album's sharing details, counters and the current user's like and comment
 * flags.
 */
package com.jalvatro.sdk.data.model

import com.jalvatro.sdk.data.model.constants.PublishedPageType
import java.util.Date

/**
 * Comment count, page type and both user flags are var, so equals and hashCode change when they
 * are updated.
 */
data class PublishedAlbumInfo(
    val id: Long,
    val shareUUID: String,
    val title: String,
    val userId: Long,
    val frontCoverThumbnailUrl: String,
    val viewedCount: Int,
    val pageCount: Int,
    val likesCount: Int,
    var commentsCount: Int,
    var pageType: PublishedPageType,
    var isCurrentUserLiked: Boolean,
    var isCurrentUserCommented: Boolean,
    val isPrintable: Boolean,
    val isEditable: Boolean,
    val createdAt: Date
)

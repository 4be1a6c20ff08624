/*
 * Room row holding a published album's title, cover URLs, counters for views, comments and likes,
 * the current user's like and comment flags, and creation date.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import com.jalvatro.sdk.data.model.constants.PublishedPageType
import java.util.Date

/**
 * Two rows may share an id if their share UUIDs differ.
 */
@Entity(primaryKeys = ["id", "shareUUID"])
data class PublishedAlbum(
        var id: Long,
        var userId: Long,
        var shareUUID: String,
        var title: String,
        var frontCoverThumbnailUrl:String,
        var originCoverImageUrl:String,
        var coverPageUrl:String,
        var isCurrentUserLiked: Boolean,
        var isCurrentUserCommented: Boolean,
        var viewedCount: Int,
        var commentsCount: Int,
        var pageType: PublishedPageType,
        var pageCount: Int,
        var likesCount: Int,
        var isPrintable: Boolean,
        var isEditable: Boolean,
        var createdAt: Date
)

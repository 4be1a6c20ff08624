/*
 * Declares the Room table for an album row, holding its template, variant, title, type, privacy,
 * layout flags, cover image ids and order state.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.jalvatro.sdk.data.model.constants.AlbumType
import com.jalvatro.sdk.data.model.constants.PrivacyType
import java.util.Date

/**
 * Adds a unique index on the id column alongside its primary key.
 */
@Entity(indices = arrayOf(Index(value = ["id"], unique = true)))
/**
 * Because id is an autoGenerate key, its default of 0 counts as unset, and Room gives each
 * inserted row a new id; coverPageImageId starts at -1 until set.
 */
data class DiyAlbum(
        var templateThemeId: Long,
        var templatePrintInfoId: Long,
        var title: String,
        var variantId: Long,
        var type: AlbumType,
        var isInsideCover: Boolean,
        var privacyType: PrivacyType = PrivacyType.public_,
        var autoLayout: Boolean = true,
        var isGutterSafe: Boolean = false,
        var createdDate: Date = Date(),

        var frontCoverThumbnailImageId: Long,
        var originCoverImageId: Long,

        var shareUUID: String = "",
        var isOrdered: Boolean = false,
        var coverPageImageId: Long = -1L,
        @PrimaryKey(autoGenerate = true) var id: Long = 0
)

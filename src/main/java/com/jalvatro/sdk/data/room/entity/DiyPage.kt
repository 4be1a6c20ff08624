/*
 * Room table row for one page of a DiyAlbum, linked through albumId, holding its template layout
 * id, page number and the ids of its share, print and preview images.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

/**
 * Deleting a DiyAlbum row also deletes every page whose albumId equals that album's id; the unique
 * index spans id, albumId and pageNumber together.
 */
@Entity(
        foreignKeys = [
                ForeignKey(
                        childColumns = ["albumId"],
                        entity = DiyAlbum::class,
                        onDelete = ForeignKey.CASCADE,
                        parentColumns = ["id"]
                )
                      ],
        indices = [
                Index(
                        unique = true,
                        value = ["id", "albumId", "pageNumber"]
                )
                  ])
/**
 * Image ids default to -1 when not given, and an id of 0 lets Room generate one on insert.
 */
data class DiyPage
(
        var albumId: Long,
        var templatePageLayoutId: Long,
        var pageNumber: Int,
        var shareImageId: Long =-1 ,
        var printImageId: Long = -1,
        var previewImageId: Long = -1,
        var textFeatureOff: Boolean = true,
        @PrimaryKey(autoGenerate = true) var id: Long = 0)

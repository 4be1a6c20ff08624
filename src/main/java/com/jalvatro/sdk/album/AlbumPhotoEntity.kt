/*
 * Join row linking an album to a photo; the composite key allows each pair only once.
 */
package com.jalvatro.sdk.album

import android.arch.persistence.room.Entity

@Entity(primaryKeys = ["albumId", "photoId"])
data class AlbumPhotoEntity(
    val albumId: String,
    val photoId: String
)

/*
 * Room table row for one album, keyed by a string id; description may be null.
 */
package com.jalvatro.sdk.album

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class AlbumEntity(
    @PrimaryKey val id: String,
    val name: String,
    val description: String?
)

/*
 * Room table row for one photo, keyed by a string id, with local and remote strings.
 */
package com.jalvatro.sdk.album

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class PhotoEntity(
    @PrimaryKey val id: String,
    val local: String,
    val remote: String
)

/*
 * Room table holding a raw and a thumbnail string for each image.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class ServerImage(var raw: String, var thumbnail: String,
                       @PrimaryKey(autoGenerate = true) var id: Long = 0)

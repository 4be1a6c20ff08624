/*
 * Room table of comments, keyed by a caller-supplied id; albumId and userId are plain columns
 * without foreign keys.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class ServerComment(@PrimaryKey var id: Long, var albumId: Long, var title: String, var comment: String, var likesCount: Int, var createdAt: String, var userId: Long)

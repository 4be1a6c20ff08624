/*
 * Room table of recommended albums, with one row per index value.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity

@Entity(primaryKeys = arrayOf("index"))
data class RecommendAlbum(var index: Long, var shareUUID: String, var title: String, var originCoverImage: String)

/*
 * Room table of pages, one row per album id and page number pair.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity

@Entity(primaryKeys = arrayOf("albumId", "page"))
data class PublishedPage(var imageUrl: String, var text: String?, var albumId: Long, var shareUUID: String, var page: Int)

/*
 * Room row for one album page, keyed jointly by album id and page number.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity

@Entity(primaryKeys = ["albumId", "page"])
data class EditablePage(
        var albumId: Long,
        var shareUUID: String,
        var templatePageLayoutId: Long,
        var page: Int
)

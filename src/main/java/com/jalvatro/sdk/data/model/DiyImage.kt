/*
 * Mutable value whose three properties map to Room columns named id, path and hashcode.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.ColumnInfo

data class DiyImage(
        @ColumnInfo(name = "id") var id: Long,
        @ColumnInfo(name = "path") var path: String,
        @ColumnInfo(name = "hashcode") var hashcode: String
)

/*
 * Room entity for one upload: a local path, its remote URL, a done flag and a task id.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * taskId has no declared foreign key, so Room won't check it.
 */
@Entity
data class UploadItem(
        @ColumnInfo
        var taskId: Long,
        @ColumnInfo
        var localPath: String,
        @ColumnInfo
        var remoteUrl: String,
        @ColumnInfo
        var isDone: Boolean = false,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo
        var id: Long = 0
)

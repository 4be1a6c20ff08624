/*
 * Defines the Room table that stores one notification: its type, text, user and album ids, read
 * flag and creation time.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.jalvatro.sdk.data.model.constants.NotificationType

import java.util.Date

@Entity
data class ServerNotification (
        @PrimaryKey var id: Long,
        var type: NotificationType,
        var content: String,
        var title: String,
        var userId: Long,
        var albumId: Long,
        var read: Boolean,
        var createAt: Date
)

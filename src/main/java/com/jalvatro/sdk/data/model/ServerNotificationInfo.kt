/*
 * Holds one server notification: its kind, title and text, owning user, read flag and creation
 * time.
 */
package com.jalvatro.sdk.data.model

import com.jalvatro.sdk.data.model.constants.NotificationType
import java.util.Date

data class ServerNotificationInfo(
    var id: Long,
    var type: NotificationType,
    var content: String,
    var title: String,
    var userId: Long,
    var read: Boolean,
    var createAt: Date
)

/*
 * Describes one notification as Gson reads it from JSON. Each @SerializedName binds a property to
 * its wire key, so type and createAt are filled from notice_type and created_at.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.model.constants.NotificationType

/**
 * createAt keeps the timestamp as a raw String, with no date parsing here.
 */
data class ApiNotification(
        @SerializedName("id") val id: Long,
        @SerializedName("notice_type") val type: NotificationType,
        @SerializedName("content") val content: String,
        @SerializedName("title") val title: String,
        @SerializedName("user") val user: ApiUser,
        @SerializedName("album") val album: ApiPublishedAlbum,
        @SerializedName("read") val read: Boolean,
        @SerializedName("created_at") val createAt: String
)

/*
 * Holds one user as read from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiUser(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: String
)

/*
 * Six unread counts, each read as an Int from its JSON key; for example system_message fills
 * systemMessage.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiUnReadSummaryResp(
        @SerializedName("like") val like: Int,
        @SerializedName("comment") val comment: Int,
        @SerializedName("follow") val follow: Int,
        @SerializedName("friends") val friends: Int,
        @SerializedName("message") val message: Int,
        @SerializedName("system_message") val systemMessage: Int)

/*
 * One slot from the server, read through Gson by its JSON keys. text and image are nullable and
 * default to null when the object is built in code.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiDiySlot(
        @SerializedName("id")
        val id: Long,
        @SerializedName("type")
        val type: String,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("image")
        val image: ApiDiyImage? = null)

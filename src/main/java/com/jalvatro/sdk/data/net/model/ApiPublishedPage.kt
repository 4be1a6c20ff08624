/*
 * Gson model of one published page, with optional text.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiPublishedPage (
    @SerializedName("img_url") var imageUrl: String,
    @SerializedName("text_content") var text: String?
)

package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * diy相关信息
 */
data class ApiDiyImage(
    @SerializedName("raw_url")
    var raw: String,

    @SerializedName("thumb_url")
    var thumbnail: String
)

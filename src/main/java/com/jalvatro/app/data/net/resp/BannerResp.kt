/*
 * Gson shape of one banner in the banners reply, where JSON keys map onto fields and page_url
 * becomes linkUrl.
 */
package com.jalvatro.app.data.net.resp

import com.google.gson.annotations.SerializedName

data class BannerResp(
        @SerializedName(value = "id")
        val id: Long,

        @SerializedName(value = "title")
        val title: String,

        @SerializedName(value = "image_url")
        val imageUrl: String,

        @SerializedName(value = "page_url")
        val linkUrl: String = ""
)

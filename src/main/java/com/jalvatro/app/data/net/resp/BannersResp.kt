/*
 * Gson shape of the banners reply: the banner list plus inherited ApiResp fields, such as result.
 */
package com.jalvatro.app.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.resp.ApiResp

data class BannersResp(
        @SerializedName(value = "banners")
        val banners: List<BannerResp> = ArrayList()
): ApiResp()

/*
 * Wraps album data for sharing together with the API key, SDK version and nullable auth token;
 * sdkVersion is serialized as sdk_ver and shareAlbumData as album.
 */
package com.jalvatro.sdk.data.net.req

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiLocalSharedAlbumData

data class ApiShareAlbumReq(
        @SerializedName("api_key") val apiKey: String,
        @SerializedName("sdk_ver") val sdkVersion: String,
        @SerializedName("auth_token") val authToken: String?,
        @SerializedName("album") val shareAlbumData: ApiLocalSharedAlbumData)

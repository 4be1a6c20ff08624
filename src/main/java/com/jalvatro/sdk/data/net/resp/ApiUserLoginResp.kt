package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiUserLoginResp(
        @SerializedName("user_id") val userId: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("auth_token") val authToken: String
) : ApiResp()

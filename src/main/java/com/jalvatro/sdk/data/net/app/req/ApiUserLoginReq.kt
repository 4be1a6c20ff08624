package com.jalvatro.sdk.data.net.app.req

import com.google.gson.annotations.SerializedName

data class ApiUserLoginReq(
        @SerializedName("cellphone") val cellphone: String,
        @SerializedName("password") val password: String,
        @SerializedName("user_from") val userFrom: String,
        @SerializedName("api_key") val apiKey: String
)

/*
 * Registration reply: the user id, and the auth_token value held as token.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiUserRegisterResp(
        @SerializedName("user_id") val userId: Long,
        @SerializedName("auth_token") val token: String
) : ApiResp()

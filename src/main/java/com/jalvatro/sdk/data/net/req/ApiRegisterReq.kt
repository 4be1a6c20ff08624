/*
 * Carries sign-up credentials as JSON, sending phone under cellphone and code under auth_code.
 */
package com.jalvatro.sdk.data.net.req

import com.google.gson.annotations.SerializedName

data class ApiRegisterReq (
        @SerializedName("cellphone") val phone: String,
        @SerializedName("password") val password: String,
        @SerializedName("auth_code") val code: String
)

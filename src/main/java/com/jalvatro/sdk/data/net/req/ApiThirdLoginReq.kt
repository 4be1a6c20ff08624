/*
 * Holds five non-null strings that Gson maps to the snake_case keys in each SerializedName, such
 * as userName to user_name.
 */
package com.jalvatro.sdk.data.net.req

import com.google.gson.annotations.SerializedName

data class ApiThirdLoginReq(

    @SerializedName("user_name")
    val userName: String,

    @SerializedName("user_from")
    val userFrom: String,

    @SerializedName("public_key")
    val publicKey: String,

    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("other_key")
    val otherKey: String

)

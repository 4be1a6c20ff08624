/*
 * Carries a comment and a title, which Gson sends under the same JSON key names.
 */
package com.jalvatro.sdk.data.net.req

import com.google.gson.annotations.SerializedName

data class ApiUserPostCommentReq(
    @SerializedName("comment")
    val comment: String,

    @SerializedName("title")
    val title: String
)

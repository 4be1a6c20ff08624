/*
 * Gson-mapped response whose "recent_comments" JSON array is read into comments as ApiComment
 * items.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiComment

data class ApiGetCommentsResp(
        @SerializedName("recent_comments") val comments: List<ApiComment>
): ApiResp()

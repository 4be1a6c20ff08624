/*
 * Gson-mapped response that reads the "followers" JSON array into a list of ApiFollower items.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiFollower

data class ApiGetFollowersResp(
        @SerializedName("followers") val followers: List<ApiFollower>
): ApiResp()

/*
 * Gson-mapped response that reads the "following_users" JSON array into users, a list of
 * ApiFollowingUser.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiFollowingUser

data class ApiGetFollowingUsersResp(
        @SerializedName("following_users") val users: List<ApiFollowingUser>
): ApiResp()

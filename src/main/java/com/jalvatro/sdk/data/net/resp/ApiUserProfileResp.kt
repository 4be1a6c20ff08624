/*
 * Wraps the profile object found under the JSON key user_profile.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiUserProfile

data class ApiUserProfileResp(@SerializedName("user_profile") val userProfile: ApiUserProfile) : ApiResp()

/*
 * Notification list response, in which Gson reads the JSON "data" array into notifications.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiNotification

data class ApiRetrieveNotificationsResp(@SerializedName("data") val notifications: List<ApiNotification>) : ApiResp()

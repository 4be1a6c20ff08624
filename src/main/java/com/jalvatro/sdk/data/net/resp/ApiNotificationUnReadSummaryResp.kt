/*
 * Gson response whose JSON "data" object is read into summary.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiNotificationUnReadSummaryResp(@SerializedName("data") val summary: ApiUnReadSummaryResp) : ApiResp()

/*
 * Promotion list response, in which the "promotions" array becomes a list of ApiPromotionInfo.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiPromotionInfo

data class ApiRetrievePromotionsResponse(@SerializedName("promotions") val promotions: List<ApiPromotionInfo>) : ApiResp()

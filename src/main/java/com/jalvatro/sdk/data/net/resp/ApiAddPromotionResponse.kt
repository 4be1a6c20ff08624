/*
 * Wraps one promotion read from the JSON key promotion, alongside whatever it inherits from
 * ApiResp.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiPromotionInfo

data class ApiAddPromotionResponse(
    @SerializedName("promotion")
    val promotionInfo: ApiPromotionInfo
) : ApiResp()

/*
 * Gson fills shippingMethods from the JSON array under key data, as a read-only list.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiShippingMethod

data class ApiCalcShippingPriceResp (
    @SerializedName("data")
    val shippingMethods: List<ApiShippingMethod>
): ApiResp()

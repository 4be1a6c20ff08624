/*
 * Product list response, read by Gson from the JSON "products" array.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiProduct

data class ApiRetrieveProductResp(@SerializedName("products") val products: List<ApiProduct>) : ApiResp()

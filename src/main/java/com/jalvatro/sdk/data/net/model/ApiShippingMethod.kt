/*
 * Gson model of one shipping option; its cost arrives as a string, not a number.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiShippingMethod(
    @SerializedName("shipping_method") val method: String,
    @SerializedName("shipping_method_name") val name: String,
    @SerializedName("shipping_cost") val cost: String
)

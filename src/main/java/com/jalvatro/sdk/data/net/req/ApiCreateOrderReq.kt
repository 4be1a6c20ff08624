/*
 * Describes the JSON body sent to create an order. Gson writes each property under the key in its
 * @SerializedName annotation, which often differs from the Kotlin name: appVersion goes out as
 * sdk_version, productPrice as subtotal_price and shippingPrice as shipping_cost.
 */
package com.jalvatro.sdk.data.net.req

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiCreateOrderInfo
import com.jalvatro.sdk.data.net.model.ApiCustomer

/**
 * Only authToken is nullable. Callers that omit tax, action or controller send 0.0, "create" and
 * "api/v1/orders". totalPrice is passed in as given and is not computed here from the subtotal,
 * shipping and tax.
 */
data class ApiCreateOrderReq(
    @SerializedName("platform")         val platform: String,
    @SerializedName("api_key")          val apiKey: String,
    @SerializedName("store_api_key")    val storeApiKey: String,
    @SerializedName("sdk_version")      val appVersion: String,
    @SerializedName("customer")         val customer: ApiCustomer,
    @SerializedName("jalvatro_sdk_user_id")     val userId: Long,
    @SerializedName("auth_token")       val authToken: String?,
    @SerializedName("currency")         val currency: String,
    @SerializedName("promo_code")       val promoCode: String,
    @SerializedName("shipping_cost")    val shippingPrice: Float,
    @SerializedName("subtotal_price")   val productPrice: Float,
    @SerializedName("total_price")      val totalPrice: Float,
    @SerializedName("payment_method")   val paymentMethod: String,
    @SerializedName("shipping_method")   val shipMethod: String,
    @SerializedName("ship_method_name") val shipMethodName: String,
    @SerializedName("order")            val createOrderInfo: ApiCreateOrderInfo,
    @SerializedName("tax")              val tax: Float = 0.0f,
    @SerializedName("action")           val action: String = "create",
    @SerializedName("controller")       val controller: String = "api/v1/orders")

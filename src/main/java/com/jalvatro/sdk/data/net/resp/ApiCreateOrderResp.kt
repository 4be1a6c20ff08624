/*
 * Gson-mapped result of creating an order: the top-level payment method, amount and currency, with
 * the order itself nested as Order, which carries the line items and a ShipAddress.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.model.ApiLineItem

data class ApiCreateOrderResp (
        @SerializedName("payment_method") val paymentMethod: String,
        @SerializedName("amount") val amount: Float,
        @SerializedName("currency") val currency: String,
        @SerializedName("order") val order: Order
): ApiResp() {
    /**
     * Keys mix styles: "parentOrder" is camelCase while the others are snake_case, and "total" and
     * "shipping" fill totalPrice and shippingFee.
     */
    data class Order(
            @SerializedName("number") val number: String,
            @SerializedName("total") val totalPrice: Float,
            @SerializedName("parentOrder") val parentOrder: String,
            @SerializedName("line_items") val lineItems: List<ApiLineItem>,
            @SerializedName("ship_method_name") val shipMethodName: String,
            @SerializedName("shipping") val shippingFee: Float,
            @SerializedName("tax") val tax: Float,
            @SerializedName("ship_address") val shipAddress: ShipAddress
    )
    /**
     * Only city is declared nullable; "stateId" is camelCase beside "country_id", and
     * "country_name" fills country.
     */
    data class ShipAddress(
            @SerializedName("firstname") val firstname: String,
            @SerializedName("lastname") val lastname: String,
            @SerializedName("address1") val address1: String,
            @SerializedName("address2") val address2: String,
            @SerializedName("city") val city: String?,
            @SerializedName("stateId") val stateId: Int,
            @SerializedName("country_id") val countryId: Long,
            @SerializedName("zipcode") val zipcode: String,
            @SerializedName("state_name") val stateName: String,
            @SerializedName("country_name") val country: String,
            @SerializedName("country_iso_code") val countryIsoCode: String,
            @SerializedName("phone") val phone: String
    )
}

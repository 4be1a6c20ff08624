/*
 * Holds one order as decoded from JSON by Gson, with each property bound to the snake_case key in
 * its SerializedName annotation. The shipping address is nested as an ApiAddressResp and the items
 * as a list of ApiOrderLineItem, so decoding one order also decodes those types.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.net.resp.ApiAddressResp
import java.util.Date

/**
 * Properties typed as nullable, such as the tracking numbers and payment state, can hold a JSON
 * null. Every property is a var, so a decoded order can be changed in place.
 */
data class ApiUserOrder(
        @SerializedName("customer_name") var customerName: String?,
        @SerializedName("order_number") var orderNumber: String,
        @SerializedName("order_tracking_number") var orderTrackingNumber: String?,
        @SerializedName("order_date") var orderDate: Date,
        @SerializedName("order_subtotal") var orderSubTotal: Float,
        @SerializedName("shipping_total") var shippingTotal: Float,
        @SerializedName("order_total") var orderTotal: Float,
        @SerializedName("state") var state: String,
        @SerializedName("payment_state") var paymentState: String?,
        @SerializedName("print_request_status") var printRequestStatus: String?,
        @SerializedName("shipping_state") var shippingState: String?,
        @SerializedName("shipping_method") var shippingMethod: String,
        @SerializedName("estimated_shipping_data") var estimatedShippingData: Date?,
        @SerializedName("shipment_tracking") var shipmentTracking: String?,
        @SerializedName("shipping_number") var shippingNumber: String?,
        @SerializedName("shipping_address") var shippingAddress: ApiAddressResp,
        @SerializedName("line_items") var lineitems: List<ApiOrderLineItem>
)

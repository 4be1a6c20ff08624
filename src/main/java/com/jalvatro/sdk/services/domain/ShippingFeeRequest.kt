/*
 * The cart goes out under the JSON key "order", so the server reads its line items as the order.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks the postage of an order.
 */
class ShippingFeeRequest {
    @Expose
    @SerializedName("order")
    var shoppingCart: ShoppingCart? = null
}

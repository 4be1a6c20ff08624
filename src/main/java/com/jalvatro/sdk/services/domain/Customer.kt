/*
 * Holds one optional field, an Address of this package with its recipient, phone and the address
 * text.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer of an order (CreateOrderRequest's "customer"): the address the order is shipped to.
 */
class Customer {
    @Expose
    @SerializedName("address")
    var address: Address? = null
}

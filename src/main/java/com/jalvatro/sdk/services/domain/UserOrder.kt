/*
 * Serializable, so a whole order can travel in an Intent or Bundle extra. Equality and hash use
 * only the order number, so lookups and removals in a list match a fresh copy of the same order.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An order of the signed-in user as the order list shows it.
 */
class UserOrder : Serializable {
    @Expose
    @SerializedName("order_number")
    var orderNumber: String? = null

    @Expose
    @SerializedName("order_total")
    var orderTotal: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("shipping_state")
    var shippingState: String? = null

    @Expose
    @SerializedName("order_tracking_number")
    var orderTrackingNumber: String? = null

    @Expose
    @SerializedName("line_items")
    var lineItems: List<UserOrderLineItem> = ArrayList()

    /** The same order (its number): a paid order comes back to the list as a copy (AllOrderFragment.onPayFinished). */
    override fun equals(other: Any?) = other is UserOrder && other.orderNumber == orderNumber

    /**
     * Agrees with equals: orders with the same number, or both without one, share a hash, and a
     * null number hashes to 0.
     */
    override fun hashCode() = orderNumber?.hashCode() ?: 0
}

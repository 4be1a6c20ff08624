/*
 * Defines the Room table that stores one order, keyed by its order number string. Each row holds
 * the order's totals, its state strings for order, payment, print and shipping, its tracking
 * details and an address id.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.jalvatro.sdk.data.model.constants.OrderState

import java.util.Date

/**
 * Room can store the Date and OrderState columns only if a TypeConverter for those types is
 * registered on the database.
 */
@Entity
data class ServerOrder (
        @PrimaryKey
        var orderNumber: String,
        var customerName: String?,
        var orderTrackingNumber: String?,
        var orderDate: Date,
        var orderSubTotal: Float,
        var shippingTotal: Float,
        var orderTotal: Float,
        var state: OrderState,
        var paymentState: String?,
        var printRequestStatus: String?,
        var shippingState: String?,
        var shippingMethod: String,
        var estimatedShippingDate: Date?,
        var shipmentTracking: String?,
        var addressId: Long,
        var shippingNumber: String?
)

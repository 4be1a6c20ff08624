/*
 * Holds an order's summary fields, with nullable ones for values that may be absent, plus its line
 * items.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.Relation
import com.jalvatro.sdk.data.model.constants.OrderState
import com.jalvatro.sdk.data.room.entity.server.ServerOrderLineItem
import java.util.Date

data class ServerOrderBasicInfo(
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
    var estimatedShippingData: Date?,
    var shipmentTracking: String?,
    var addressId: Long,
    var shippingNumber: String?
) {
    /**
     * Room fills this by matching ServerOrderLineItem rows whose orderNumber equals this order's
     * orderNumber.
     */
    @Relation(entity = ServerOrderLineItem::class,
        parentColumn = "orderNumber",
        entityColumn = "orderNumber"
    )
    /**
     * Starts empty, so an instance built without Room's query has no items.
     */
    var lineItems = emptyList<ServerOrderLineItemInfo>()
}

/*
 * Holds the fields of one order line item as a data class; all eight fields are var, so they can
 * be changed after construction.
 */
package com.jalvatro.sdk.data.model

data class ServerOrderLineItemInfo (
    var title: String,
    var quantity: Int,
    var orderThumbUrl: String,
    var orderType: String,
    var currency: String,
    var itemPrice: Float,
    var manufacture: String,
    var orderNumber: String
)

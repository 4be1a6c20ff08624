/*
 * Room table row holding one order line item, priced by quantity, item price and currency.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity
data class ServerOrderLineItem(
    var title: String,
    var quantity: Int,
    var orderThumbUrl: String,
    var orderType: String,
    var currency: String,
    var itemPrice: Float,
    var manufacture: String,
    var orderNumber: String,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
)

/*
 * Room entity linking an order number to a cart item id.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * shoppingCartItemId is a plain column, so Room enforces no link to a cart row.
 */
@Entity
data class UploadTask(
        @ColumnInfo
        var shoppingCartItemId: Long,
        @ColumnInfo
        var orderNumber: String,
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo
        val id: Long = 0
)

/*
 * Holds one shopping cart item, and every field is read-only.
 */
package com.jalvatro.sdk.data.model

data class ShoppingCartItemInfo (
    val id: Long,
    val title: String,
    val price: Float,
    val quantity: Int,
    val thumbnail: String
)

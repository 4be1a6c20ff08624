/*
 * Items are added to the one list, which is never replaced, and it goes to the server as
 * line_items.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The items of one order as sent to the server.
 */
class ShoppingCart {
    @Expose
    @SerializedName("line_items")
    val shoppingCartItems: MutableList<ShoppingCartItem> = ArrayList()
}

/*
 * Reads shopping cart rows stored through DBFlow and converts each one to a domain
 * ShoppingCartItem. A single shared instance lives in the companion, and logStatus dumps the whole
 * table to SDKLogger.
 */
package com.jalvatro.sdk

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.jalvatro.sdk.database.ORMShoppingCartItem
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.services.domain.ShoppingCartItem

/**
 * This class manages status of shopping cart items
 */
class ShoppingCartManager {

    companion object {

        val instance = ShoppingCartManager()

        /** Kotlin callers write getInstance(); Java callers reach instance as Companion.getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    val allItems: ArrayList<ShoppingCartItem>
        get() {

            // Queries the whole table on every read and returns a new list, so callers get a
            // snapshot; an empty table gives an empty list.
            val all = SQLite.select()
                    .from(ORMShoppingCartItem::class.java)
                    .queryList()
            return ArrayList<ShoppingCartItem>().apply {
                all.forEach { ormShoppingCartItem ->
                    add(ShoppingCartItem.from(ormShoppingCartItem))
                }
            }
        }

    internal fun logStatus() {
        SDKLogger.i("-------Shopping Cart DB Status------")
        // allItems is read once here, so all logged lines come from the same query.
        for (item in allItems) {
            SDKLogger.i("ShoppingCartItem(" + item.getId()
                    + ") product(" + item.product.name
                    + ") content(" + when (item.product.type) {
                // Only products of type 0 have their content read as an Album and logged by id;
                // every other type prints "-".
                0 -> item.getContent(Album::class.java).id
                else -> "-"
            }+ ')')
        }
        SDKLogger.i("------------------------------------")
    }
}

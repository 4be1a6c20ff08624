/*
 * Stores shopping cart items in their own single-table Room database, apart from the server data,
 * with ShoppingDAO as the only access point.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem

@Database(entities = [ShoppingCartItem::class], version = 1)
@TypeConverters(DBTypeConverters::class)
abstract class ShoppingCartDB : RoomDatabase() {
    abstract fun shoppingDao(): ShoppingDAO
}

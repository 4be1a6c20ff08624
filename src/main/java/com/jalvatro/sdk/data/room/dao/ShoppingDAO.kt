/*
 * Room data access for ShoppingCartItem rows, implemented by ShoppingDAO_Impl and reached through
 * ShoppingCartDB.shoppingDao. Lists come newest first by addedAt, either once or as LiveData.
 * Single items are found by id or by extraId.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.ShoppingCartItem

@Dao
abstract class ShoppingDAO {
    /**
     * With REPLACE, an item whose id already exists overwrites that row instead of failing. Unlike
     * the other DAOs here, no row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addItem(item: ShoppingCartItem)

    @Delete
    abstract fun deleteItem(item: ShoppingCartItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateItem(item: ShoppingCartItem)

    @Query("select * from ShoppingCartItem order by addedAt desc")
    abstract fun getAllItemsData(): LiveData<List<ShoppingCartItem>>

    @Query("select * from ShoppingCartItem order by addedAt desc")
    abstract fun getAllItems(): List<ShoppingCartItem>

    @Query("select * from ShoppingCartItem where id = :id limit 1")
    abstract fun getItemById(id: Long): ShoppingCartItem?

    @Query("select * from ShoppingCartItem where extraId = :extraId limit 1")
    abstract fun getItemByExtraId(extraId: Long): ShoppingCartItem?
}

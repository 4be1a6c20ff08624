/*
 * Room data access for saved addresses. Inserts and updates replace on conflict. setAsDefault
 * reads every address, clears the flag on the others and sets it on the given one, all in one
 * transaction. Each lookup comes both as a one-off read and as LiveData that emits again when the
 * address table changes.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.Address

@Dao
abstract class AddressDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun add(address: Address): Long

    @Delete
    abstract fun delete(address: Address)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(address: Address)

    /**
     * Leaves this address the only default one.
     */
    @Transaction
    open fun setAsDefault(address: Address) {
        // Example: if addresses 1 and 2 are default and 3 is passed, 1 and 2 are saved as false
        // and then 3 as true, and the change commits at once. The passed object itself is changed.
        // Update matches rows by id, so an address that was never stored changes no row.
        getAll().filter { it.isDefault && it.id != address.id }.forEach {
            it.isDefault = false
            update(it)
        }
        address.isDefault = true
        update(address)
    }

    /**
     * With several rows flagged, limit 1 picks one, and without an order by, SQLite decides which.
     */
    @Query("select * from address where isDefault = 1 limit 1")
    abstract fun getDefault(): Address?

    @Query("select * from address where isDefault = 1 limit 1")
    abstract fun getDefaultData(): LiveData<Address>

    @Query("select * from address order by added_at")
    abstract fun getAllData(): LiveData<List<Address>>

    @Query("select * from address order by added_at")
    abstract fun getAll(): List<Address>

    @Query("select * from address where id = :id limit 1")
    abstract fun getAddress(id: Long): Address?

    @Query("select * from address where id = :id limit 1")
    abstract fun getAddressData(id: Long): LiveData<Address>
}

/*
 * Declares a single-table Room database that holds Address rows. Access goes through one DAO, and
 * DBTypeConverters handles the custom column conversions.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.AddressDAO
import com.jalvatro.sdk.data.room.entity.Address

@Database(entities = [Address::class], version = 1)
@TypeConverters(DBTypeConverters::class)
abstract class AddressDB : RoomDatabase() {
    abstract fun addressDao(): AddressDAO
}

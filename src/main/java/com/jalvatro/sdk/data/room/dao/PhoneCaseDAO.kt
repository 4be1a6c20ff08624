/*
 * Room data access for stored PhoneCase rows by id: a plain insert that returns the new row id,
 * delete, update, and a lookup that returns null when no row has that id.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.PhoneCase

@Dao
abstract class PhoneCaseDAO {
    @Insert
    abstract fun addPhoneCase(phoneCase: PhoneCase): Long

    @Delete
    abstract fun deletePhoneCase(phoneCase: PhoneCase)

    @Update
    abstract fun updatePhoneCase(phoneCase: PhoneCase)

    @Query("select * from PhoneCase where id = :phoneId limit 1")
    abstract fun getPhoneCase(phoneId: Long): PhoneCase?
}

/*
 * Room data access for PhotoPrintEntity rows, declared as an interface that Room implements.
 * Insert and update replace on conflict. An entity is read either once, giving null when it is
 * absent, or as LiveData that emits again each time the PhotoPrintEntity table changes.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.room.entity.PhotoPrintEntity

@Dao
interface PhotoPrintDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(entity: PhotoPrintEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: PhotoPrintEntity)

    @Query("select * from PhotoPrintEntity where id = :id limit 1")
    fun getPhotoPrintData(id: Long): LiveData<PhotoPrintEntity>

    @Query("select * from PhotoPrintEntity where id = :id limit 1")
    fun getPhotoPrint(id: Long): PhotoPrintEntity?
}

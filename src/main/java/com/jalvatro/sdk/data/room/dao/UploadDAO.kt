/*
 * Stores upload items and tasks in Room and reads tasks back, either once as a list or as LiveData
 * that re-emits when the UploadTask table changes.
 */
package com.jalvatro.sdk.data.room.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import com.jalvatro.sdk.data.model.UploadTaskInfo
import com.jalvatro.sdk.data.room.entity.UploadItem
import com.jalvatro.sdk.data.room.entity.UploadTask

@Dao
abstract class UploadDAO {
    /**
     * REPLACE deletes a row with a clashing key before inserting, and the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addItem(uploadItem: UploadItem): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateItem(it: UploadItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addTask(uploadTask: UploadTask): Long

    @Query("select * from UploadTask")
    abstract fun getTasks(): List<UploadTaskInfo>

    /**
     * Returns the first task with that shoppingCartItemId, or null.
     */
    @Query("select * from UploadTask where shoppingCartItemId = :shoppingCartId limit 1")
    abstract fun getTaskByShoppingCartId(shoppingCartId: Long): UploadTask?

    @Query("select * from UploadTask")
    abstract fun getTasksData(): LiveData<List<UploadTaskInfo>>
}

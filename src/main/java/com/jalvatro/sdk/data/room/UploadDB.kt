/*
 * Keeps upload tasks and their items in a two-table Room database, reached only through UploadDAO.
 * The shared DBTypeConverters handles the non-primitive columns.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.UploadDAO
import com.jalvatro.sdk.data.room.entity.UploadItem
import com.jalvatro.sdk.data.room.entity.UploadTask

@Database(entities = [
    UploadItem::class,
    UploadTask::class
], version = 1)
@TypeConverters(DBTypeConverters::class)
abstract class UploadDB : RoomDatabase() {
    abstract fun uploadDao(): UploadDAO
}

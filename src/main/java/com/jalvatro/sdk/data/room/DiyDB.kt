/*
 * Groups the DIY editing tables in one Room database: albums, pages, decor, phone cases, images
 * and photo prints. Four DAOs give access, and DBTypeConverters handles the non-primitive columns.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO
import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.DiyDecor
import com.jalvatro.sdk.data.room.entity.DiyPage
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.data.room.entity.PhoneCase
import com.jalvatro.sdk.data.room.entity.PhotoPrintEntity

/**
 * Any schema change to a listed entity requires raising version. Room checks the stored schema
 * against this declaration when the database is opened.
 */
@Database(entities = [DiyAlbum::class, DiyPage::class, DiyDecor::class, PhoneCase::class, Image::class, PhotoPrintEntity::class], version = 1)
@TypeConverters(DBTypeConverters::class)
abstract class DiyDB : RoomDatabase() {
    abstract fun photoPrintDao(): PhotoPrintDAO
    abstract fun imageDao(): ImageDAO
    abstract fun albumDao(): AlbumDAO
    abstract fun phonecaseDao(): PhoneCaseDAO
}

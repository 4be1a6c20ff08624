/*
 * Room database stored under the name album, holding the album, photo and album-photo link tables
 * at schema version 1. create builds a new instance on each call, and the two abstract methods
 * hand out the DAOs that Room generates.
 */
package com.jalvatro.sdk.album

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

@Database(
    version = 1,
    entities = [
        AlbumEntity::class,
        AlbumPhotoEntity::class,
        PhotoEntity::class],
    exportSchema = true
)
abstract class AlbumDatabase : RoomDatabase() {

    companion object {

        fun create(context: Context): AlbumDatabase {
            return Room
                .databaseBuilder(
                    context,
                    AlbumDatabase::class.java,
                    "album"
                )
                .build()
        }

    }

    abstract fun albumDao(): AlbumDao

    abstract fun photoDao(): PhotoDao

}

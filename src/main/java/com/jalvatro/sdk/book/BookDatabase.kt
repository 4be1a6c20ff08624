/*
 * Room database stored under the name book, holding the three book tables at schema version 1.
 */
package com.jalvatro.sdk.book

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

@Database(version = 1, entities = [BookEntity::class, PageEntity::class, ContentEntity::class])
abstract class BookDatabase : RoomDatabase() {

    companion object {
        /**
         * Builds a new instance on every call, so the caller keeps the one it gets; BookManager
         * stores it in initialize.
         */
        fun create(context: Context): BookDatabase =
            Room.databaseBuilder(context, BookDatabase::class.java, "book").build()
    }

    abstract fun bookDao(): BookDao

    abstract fun pageDao(): PageDao

    abstract fun contentDao(): ContentDao
}

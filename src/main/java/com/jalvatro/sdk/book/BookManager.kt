/*
 * Holds one BookDatabase for the whole process and inserts book rows into it.
 */
package com.jalvatro.sdk.book

import android.content.Context
import java.util.UUID

/**
 * Process-wide singleton beside album.AlbumManager; call initialize before createBook.
 */
class BookManager private constructor() {

    companion object {

        private val instance = BookManager()

        fun getInstance(): BookManager = instance
    }

    /**
     * Set only by initialize. Calling createBook before that throws
     * UninitializedPropertyAccessException, and a second initialize replaces the database.
     */
    private lateinit var db: BookDatabase

    fun initialize(context: Context) {
        this.db = BookDatabase.create(context)
    }

    fun createBook(albumId: UUID, productId: Long): UUID {
        val id = UUID.randomUUID()
        // Runs on the calling thread, with the id bound as a query parameter.
        db.openHelper.writableDatabase.execSQL("INSERT INTO `BookEntity` (`id`) VALUES (?)", arrayOf<Any>(id.toString()))
        return id
    }
}

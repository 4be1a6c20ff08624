/*
 * Maps book rows read from the local database into Book models behind one shared loader; the
 * cached list is filled at construction and refilled on every getAllBooks call, while getBookBy
 * queries a single row directly.
 */
package com.jalvatro.sdk.loader

import com.google.gson.Gson
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.commonutils.clearAndAddAll
import com.jalvatro.sdk.database.ORMBook
import com.jalvatro.sdk.database.ORMBook_Table
import com.jalvatro.sdk.model.Book

class BookLoader private constructor() {

    private val books = ArrayList<Book>()

    init {
        loadBooks()
    }

    companion object {

        val instance = BookLoader()

        /** Kotlin callers write getInstance(); Java callers reach instance as Companion.getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private fun loadBooks() {

        val ormBooks = SQLite.select()
                .from(ORMBook::class.java)
                .queryList()

        // Rows with a null title, publishDate, totalPages, totalPhotos, coverUrl or albumId throw
        // at !!, are printed, become null and are dropped by filterNotNull.
        clearAndAddAll(books, ormBooks.map {
            SDKLogger.i("load books: orm book is ${Gson().toJson(it)}")
            try {
                Book(it.id, it.title!!, it.publishDate!!, it.totalPages!!, it.totalPhotos!!, it.shareUUID,
                        it.coverUrl!!, it.albumId!!)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.filterNotNull())

    }

    /**
     * Get all books
     */
    fun getAllBooks(): List<Book> {
        // Same list object each call, cleared and refilled.
        loadBooks()
        return books
    }

    /**
     * Get book by id
     */
    fun getBookBy(bookId: Long): Book {
        val ormBook = SQLite.select()
                .from(ORMBook::class.java)
                .where(ORMBook_Table.id.eq(bookId))
                .querySingle()
        // No matching row makes !! throw.
        return Book(ormBook!!)
    }
}

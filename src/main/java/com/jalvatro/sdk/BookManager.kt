/*
 * Single-instance access to stored books: reads one ORMBook row by id and wraps it in a Book, or
 * deletes that row, printing any exception instead of throwing.
 */
package com.jalvatro.sdk

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.jalvatro.sdk.database.ORMBook
import com.jalvatro.sdk.database.ORMBook_Table
import com.jalvatro.sdk.model.Book

class BookManager private constructor() {

    companion object {
        val instance = BookManager()
    }

    fun getBookBy(bookId: Long): Book? {
        try {
            val book = SQLite.select()
                    .from(ORMBook::class.java)
                    .where(ORMBook_Table.id.eq(bookId))
                    .querySingle()
            // A missing row makes book!! throw, and the catch turns that into a null result.
            return Book(book!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun deleteBook(bookId: Long) {
        try {
            val book = SQLite.select()
                    .from(ORMBook::class.java)
                    .where(ORMBook_Table.id.eq(bookId))
                    .querySingle()
            // When no row matches, nothing is deleted.
            book?.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

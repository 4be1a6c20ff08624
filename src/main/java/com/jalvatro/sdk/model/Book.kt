package com.jalvatro.sdk.model

import com.jalvatro.sdk.database.ORMBook
import java.util.Date

/**
 * A published album (a row of TBBook): its album, title, page and photo counts, cover and the uuid
 * the server shares it under.
 */
class Book(val id: Long,
           val title: String,
           val publishDate: Date,
           val totalPages: Int,
           val totalPhotos: Int,
           var shareUUID: String?,
           val coverUrl: String,
           val albumId: Long) {

    /** Throws when the row lacks a title, date, count, cover or album, like BookLoader's rows. */
    constructor(ormBook: ORMBook) : this(ormBook.id, ormBook.title!!, ormBook.publishDate!!,
            ormBook.totalPages!!, ormBook.totalPhotos!!, ormBook.shareUUID, ormBook.coverUrl!!,
            ormBook.albumId!!)

    /** Writes the book back into its row. */
    fun save() {
        val ormBook = ORMBook()
        ormBook.id = id
        ormBook.albumId = albumId
        ormBook.title = title
        ormBook.publishDate = publishDate
        ormBook.totalPages = totalPages
        ormBook.totalPhotos = totalPhotos
        ormBook.shareUUID = shareUUID
        ormBook.coverUrl = coverUrl
        ormBook.save()
    }
}

/*
 * Builds a book in the background from input photo ids and a product id, and returns the new
 * book's id as output data. It creates an unnamed album through AlbumManager, adds one new Photo
 * per id, and then asks BookManager for a book on that album.
 */
package com.jalvatro.sdk.work

import androidx.work.Data
import androidx.work.Worker

import com.jalvatro.sdk.album.AlbumManager
import com.jalvatro.sdk.book.BookManager
import com.jalvatro.sdk.model.Photo

class CreateBookWorker : Worker() {

    companion object {
        /**
         * string array of photo ids
         */
        const val In_Photos = "in.photos"

        /**
         * variant_id
         */
        const val In_ProductId = "in.variant_id"

        /**
         * out book id (uuid String)
         */
        const val Out_BookId = "out.book_id"
    }

    override fun doWork(): WorkerResult {
        val photoIds = inputData.getStringArray(In_Photos)
        val productId = inputData.getLong(In_ProductId, -1)

        // -1 marks a missing product id. A missing id or an empty photo list returns FAILURE and
        // sets no output data.
        if (productId != -1L && photoIds.isNotEmpty()) {

            val album = AlbumManager.getInstance().createAlbum("")
            AlbumManager.getInstance().addPhotos(album, photoIds.map { Photo() })

            val book = BookManager.getInstance().createBook(album, productId)

            outputData = Data.Builder().putString(Out_BookId, book.toString()).build()

            return WorkerResult.SUCCESS
        }
        else return WorkerResult.FAILURE
    }
}

/*
 * Process-wide singleton, created eagerly in the companion and reached through getInstance, that
 * owns the album database. initialize must run before anything reads db, because the lateinit
 * property throws UninitializedPropertyAccessException until it is set. Calling initialize again
 * replaces the database with a new instance.
 */
package com.jalvatro.sdk.album

import android.arch.lifecycle.LiveData
import android.content.Context
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.Photo
import java.util.UUID

class AlbumManager private constructor() {

    companion object {

        private val instance = AlbumManager()

        fun getInstance(): AlbumManager = instance
    }

    private lateinit var db: AlbumDatabase

    fun initialize(context: Context) {
        this.db = AlbumDatabase.create(context)
    }

    fun createAlbum(name: String): UUID {
        TODO()
    }

    fun deleteAlbum(id: UUID) {
        TODO()
    }

    fun addPhotos(id: UUID, photos: List<Photo>) {
        TODO()
    }

    fun renameAlbum(id: UUID, newName: String) {
        TODO()
    }

    fun getPhotosById(id: UUID): LiveData<List<Photo>> {
        TODO()
    }

    fun getAlbums(): LiveData<List<Album>> {
        TODO()
    }

}

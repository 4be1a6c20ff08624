/*
 * Holds an album id and switches pages to that album's query. pages stays silent until setAlbumId
 * is called, and a new id drops the old query for the new one. Both album image screens use it.
 */
package com.jalvatro.app.ui.albumimages

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.entity.server.PublishedPage

class AlbumImagesViewModel(private val repo: AlbumImagesRepo, private val serverDAO: ServerDAO) : ViewModel() {
    private val albumId = MutableLiveData<Long>()
    val pages: LiveData<List<PublishedPage>> = Transformations.switchMap(albumId) { repo.pages(it) }

    fun setAlbumId(id: Long) {
        albumId.value = id
    }
}

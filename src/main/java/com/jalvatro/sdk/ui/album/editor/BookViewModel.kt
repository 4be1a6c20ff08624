/*
 * Turns three UI requests (create an album, open one, save) into LiveData results from BookRepo
 * and AlbumDAO. Each public method only sets a private MutableLiveData. switchMap then starts the
 * matching call and moves observers onto its result, so editorData and usedPhotos both follow the
 * album id opened last.
 */
package com.jalvatro.sdk.ui.album.editor

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.job.task.TaskLiveData

class BookViewModel(private val bookRepo: BookRepo, private val albumDAO: AlbumDAO) : ViewModel() {

  private val createAlbumInfoData = MutableLiveData<BookRepo.CreateAlbumInfo>()
  /**
   * A new create request replaces the earlier source, so an older request's result stops reaching
   * observers.
   */
  val createdAlbumIdData: LiveData<TaskLiveData.Result<Long>> = Transformations.switchMap(createAlbumInfoData) {
    bookRepo.createAlbum(it)
  }

  private val albumIdData = MutableLiveData<Long>()
  val editorData: LiveData<TaskLiveData.Result<BookRepo.Editor>> = Transformations.switchMap(albumIdData) { id ->
    bookRepo.openAlbum(id)
  }

  val usedPhotos: LiveData<List<String>> = Transformations.switchMap(albumIdData) { id ->
    albumDAO.getPhotos(id)
  }

  private val saveTrigger = MutableLiveData<Any>()
  val saveTask: LiveData<TaskLiveData.Result<Any>> = Transformations.switchMap(saveTrigger) {
    bookRepo.saveFrontCoverThumbnail()
  }

  fun save() {
    // The value is ignored. Only setting it matters, and repeating it fires again.
    saveTrigger.value = 1
  }

  fun open(albumId: Long) {
    albumIdData.value = albumId
  }

  fun create(variantId: Long, photos: List<String>) {
    createAlbumInfoData.value = BookRepo.CreateAlbumInfo(variantId, photos)
  }
}

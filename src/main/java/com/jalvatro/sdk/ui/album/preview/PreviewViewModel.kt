/*
 * Exposes album preview, publishing, product and ordering results as LiveData to the screen, with
 * each result backed by a repository task. Each flow pairs a private MutableLiveData trigger with
 * Transformations.switchMap. Setting a trigger's value makes the switchMap start the matching
 * PreviewRepo call and drop the previous one. A repository call runs only while its LiveData has
 * an active observer. The preview-image task hangs off the local album result, so
 * loadLocalAlbumData must come first.
 */
package com.jalvatro.sdk.ui.album.preview

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.model.PreviewPageImage
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.data.repo.PreviewRepo
import com.jalvatro.sdk.job.task.TaskLiveData

class PreviewViewModel(private val previewRepo: PreviewRepo) : ViewModel() {


  /**
   * Published Album Data Flow
   */
  private val publishedAlbumShareUUID = MutableLiveData<String>()
  private val orderPublishedAlbumTrigger = MutableLiveData<ProductInfo>()
  private val orderLocalAlbumTrigger = MutableLiveData<Any>()
  private val loadProductsTrigger = MutableLiveData<Any>()

  /**
   * Each new share UUID replaces the source with the repo task for that UUID, so results from an
   * earlier UUID no longer reach observers.
   */
  val publishedAlbumContentData: LiveData<TaskLiveData.Result<PreviewRepo.PreviewPublishedAlbum>> = Transformations.switchMap(publishedAlbumShareUUID) {
    previewRepo.initPreviewPublishedAlbum(it)
  }!!

  private val publishTrigger = MutableLiveData<Any>()
  val publishLocalAlbumTask: LiveData<TaskLiveData.Result<String>> = Transformations.switchMap(publishTrigger) {
    previewRepo.publish()
  }!!

  fun loadServerAlbumData(shareUUID: String) {
    publishedAlbumShareUUID.value = shareUUID
  }




  /**
   * Local Album Data Flow
   */
  private val localAlbumIdData = MutableLiveData<Long>()
  val localAlbumPreviewData: LiveData<TaskLiveData.Result<PreviewRepo.PreviewLocalAlbum>> = Transformations.switchMap(localAlbumIdData) {
    previewRepo.initPreviewLocalAlbum(it)
  }!!

  fun loadLocalAlbumData(albumId: Long) {
    localAlbumIdData.value = albumId
  }

  fun publish() {
    // setValue dispatches even when the value is unchanged, so every call starts a fresh publish
    // task, not just the first.
    publishTrigger.value = 1
  }

  /**
   * This runs on every emission of localAlbumPreviewData, not only the last one, so preview() is
   * requested once for each result the local album task emits.
   */
  val localPreparePreviewImageTask: LiveData<TaskLiveData.Result<List<PreviewPageImage>>> = Transformations.switchMap(localAlbumPreviewData) {
    previewRepo.preview()
  }!!

  val productsData: LiveData<TaskLiveData.Result<List<ProductInfo>>>
  val orderPublishedAlbumTask: LiveData<TaskLiveData.Result<Any>>
  val orderLocalAlbumTask: LiveData<TaskLiveData.Result<Any>>


  /**
   * The trigger properties are declared above this block, and Kotlin runs initializers in
   * declaration order, so they already exist here; declaring them below would leave them
   * unassigned when switchMap reads them.
   */
  init {
    orderPublishedAlbumTask = Transformations.switchMap(orderPublishedAlbumTrigger) { info ->
      previewRepo.addPublishedAlbumToShoppingCart(info.id)
    }!!

    orderLocalAlbumTask = Transformations.switchMap(orderLocalAlbumTrigger) {
      previewRepo.orderLocalAlbum()
    }!!

    productsData = Transformations.switchMap(loadProductsTrigger) {
      previewRepo.prepareProductsToPick()
    }!!
  }


  /**
   * Unlike the other actions, this goes straight to the repository, with no trigger and no result
   * LiveData.
   */
  fun changePrivacy(privacyType: PrivacyType) {
    previewRepo.changePrivacy(privacyType)
  }

  fun orderThis(productInfo: ProductInfo) {
    // Only the product's id is passed on to the repository call.
    orderPublishedAlbumTrigger.value = productInfo
  }


  /**
   * Common
   */
  fun loadProducts() {
    loadProductsTrigger.value = 1
  }

  fun orderLocalAlbum() {
    orderLocalAlbumTrigger.value = 1
  }

}

/*
 * Drives edits on a single album page. Each public method puts an action into its own private
 * MutableLiveData, and a switchMap on that trigger calls the matching AlbumPageRepo operation and
 * exposes its TaskLiveData result. switchMap watches its trigger only while the result has an
 * active observer. Triggers set with no observer attached start their repository call once one
 * attaches, and only the latest value of each kind is used. A newer action of the same kind
 * replaces the stream of the earlier one, so observers never see a superseded result.
 */
package com.jalvatro.sdk.ui.album.editor.page

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.net.Uri

import com.jalvatro.sdk.job.task.TaskLiveData

class BookPageViewModel(private val albumPageRepo: AlbumPageRepo) : ViewModel() {

  private val pageIdData = MutableLiveData<Long>()
  val pageInfoData: LiveData<TaskLiveData.Result<AlbumPageRepo.DiyPageInfo>> = Transformations.switchMap(pageIdData) {
    albumPageRepo.open(it)
  }

  private val changeTemplateTrigger = MutableLiveData<Any>()
  /**
   * The trigger carries no data, so each firing asks the repository for its next template swap.
   */
  val newTemplateData: LiveData<TaskLiveData.Result<AlbumPageRepo.PageTransformation>> = Transformations.switchMap(changeTemplateTrigger) {
    albumPageRepo.getNextSwap()
  }

  private val changePhotoTrigger = MutableLiveData<AlbumPageRepo.ChangePhotoAction>()
  val changePhotoTask: LiveData<TaskLiveData.Result<AlbumPageRepo.ChangePhotoAction>> = Transformations.switchMap(changePhotoTrigger) {
    albumPageRepo.updatePhotoPath(it)
  }

  private val changeTextTrigger = MutableLiveData<AlbumPageRepo.ChangeTextAction>()
  val changeTextTask: LiveData<TaskLiveData.Result<AlbumPageRepo.ChangeTextAction>> = Transformations.switchMap(changeTextTrigger) {
    albumPageRepo.updateText(it)
  }

  private val addPhotoTrigger = MutableLiveData<String>()
  val addPhotoTask: LiveData<TaskLiveData.Result<AlbumPageRepo.PageTransformation>> = Transformations.switchMap(addPhotoTrigger) {
    albumPageRepo.addPhotoOnPage(it)
  }

  private val removePhotoTrigger = MutableLiveData<Long>()
  val removePhotoTask: LiveData<TaskLiveData.Result<AlbumPageRepo.PageTransformation>> = Transformations.switchMap(removePhotoTrigger) {
    albumPageRepo.deletePhotoOnPage(it)
  }

  private val toggleTextTrigger = MutableLiveData<Boolean>()
  val toggleTextTask: LiveData<TaskLiveData.Result<AlbumPageRepo.PageTransformation>> = Transformations.switchMap(toggleTextTrigger) {
    // true and false both feed the same toggleTextTask stream. Observers cannot tell which way it
    // went except from the resulting PageTransformation.
    if (it) {
      albumPageRepo.enableTextFeature()

    } else {
      albumPageRepo.disableTextFeature()
    }
  }

  fun openPage(pageId: Long) {
    pageIdData.value = pageId
  }

  fun changeTemplate() {
    // The value is ignored. LiveData dispatches even an equal value, so every call fires a fresh
    // swap request.
    changeTemplateTrigger.value = 1
  }

  fun enableText() {
    toggleTextTrigger.value = true
  }

  fun disableText() {
    toggleTextTrigger.value = false
  }

  fun updatePhotoPath(slotId : Long, photoPath: String) {
    changePhotoTrigger.value = AlbumPageRepo.ChangePhotoAction(slotId, photoPath)
  }

  fun updateText(slotId: Long, text: String) {
    changeTextTrigger.value = AlbumPageRepo.ChangeTextAction(slotId, text)
  }

  fun addPhotoOnPage(photo: Uri) {
    addPhotoTrigger.value = photo.path
  }

  fun removePhotoOnPage(slotId : Long) {
    removePhotoTrigger.value = slotId
  }
}

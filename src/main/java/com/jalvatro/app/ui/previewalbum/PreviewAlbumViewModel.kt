/*
 * Maps the last share UUID given to getAlbumPages onto a PreviewAlbumRepo task and exposes its
 * pages. A new UUID drops the previous task's result.
 */
package com.jalvatro.app.ui.previewalbum

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.room.entity.server.PublishedPage
import com.jalvatro.sdk.job.task.TaskLiveData

class PreviewAlbumViewModel(private val repo: PreviewAlbumRepo) : ViewModel() {
    private val shareUUID = MutableLiveData<String>()
    val publishPages: LiveData<TaskLiveData.Result<List<PublishedPage>>> = Transformations.switchMap(shareUUID) { repo.getAlbumPages(it) }

    /**
     * Call on the main thread; it uses setValue.
     */
    fun getAlbumPages(shareUUID: String) {
        this.shareUUID.value = shareUUID
    }
}

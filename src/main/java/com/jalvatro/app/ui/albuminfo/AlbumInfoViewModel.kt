/*
 * Turns share-UUID and like requests into repository calls. Each value pushed by
 * retrieveAlbumDetails or likeAlbum makes switchMap call AlbumInfoRepo and expose the LiveData
 * that call returns, dropping the previous one.
 */
package com.jalvatro.app.ui.albuminfo

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.job.task.TaskLiveData

class AlbumInfoViewModel(private val repo: AlbumInfoRepo) : ViewModel() {
    private val shareUUID = MutableLiveData<String>()
    private val likeRequest = MutableLiveData<Boolean>()

    val album: LiveData<TaskLiveData.Result<AlbumInfoRepo.Album>> = Transformations.switchMap(shareUUID) { repo.init(it) }
    val likedData: LiveData<TaskLiveData.Result<Boolean>> = Transformations.switchMap(likeRequest) { repo.like(it) }

    /**
     * Must be called on the main thread, since it uses setValue. Pushing the same UUID again still
     * starts a new repo.init call.
     */
    fun retrieveAlbumDetails(shareUUID: String) {
        this.shareUUID.value = shareUUID
    }

    fun likeAlbum(liked: Boolean) {
        likeRequest.value = liked
    }
}

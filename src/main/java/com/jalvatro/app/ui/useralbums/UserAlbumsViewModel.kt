/*
 * Keeps the wanted user id and maps it to a repository task. switchMap starts a fresh task for
 * each id set, even a repeated one, and drops the previous task.
 */
package com.jalvatro.app.ui.useralbums

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.model.PublishedAlbumInfo
import com.jalvatro.sdk.job.task.TaskLiveData

class UserAlbumsViewModel(private val userAlbumsRepo: UserAlbumsRepo) : ViewModel() {

    private val userIdLiveData = MutableLiveData<Long>()

    val userPublishedAlbums: LiveData<TaskLiveData.Result<List<PublishedAlbumInfo>>> = Transformations.switchMap(userIdLiveData) {
        userAlbumsRepo.getUserPublishedAlbum(it)
    }!!

    fun retrieveUserAlbums(userId: Long) {
        userIdLiveData.value = userId
    }

}

/*
 * Turns two inputs into task results: setting the image url starts repo.image, and calling save
 * starts repo.save. Each call starts a new task, even with the same value, since the repo builds a
 * new TaskLiveData every time.
 */
package com.jalvatro.app.ui.albumimages.viewpager

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.job.task.TaskLiveData

class AlbumImageViewModel(private val repo: AlbumImageRepo) : ViewModel() {
    private val imageUrl = MutableLiveData<String>()
    private val savePath = MutableLiveData<String>()
    val image: LiveData<TaskLiveData.Result<String>> = Transformations.switchMap(imageUrl) { repo.image(it) }
    val saved: LiveData<TaskLiveData.Result<String>> = Transformations.switchMap(savePath) { repo.save(it) }

    fun setImageUrl(url: String) {
        imageUrl.value = url
    }

    fun save(path: String) {
        savePath.value = path
    }
}

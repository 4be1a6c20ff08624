/*
 * Turns each image list passed to upload into a new repository upload through switchMap.
 * uploadResult therefore follows only the latest call and stops forwarding results from the one
 * before. The repository is called only while uploadResult has an active observer.
 */
package com.jalvatro.sdk.ui.upload

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.jalvatro.sdk.data.repo.UploadRepo
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.job.task.TaskLiveData

class UploadViewModel(private val uploadRepo: UploadRepo) : ViewModel() {

    private val uploadTrigger = MutableLiveData<List<Image>>()
    val uploadResult: LiveData<TaskLiveData.Result<Any>> = Transformations.switchMap(uploadTrigger) {
        uploadRepo.upload(it)
    }

    fun upload(images: List<Image>) {
        uploadTrigger.value = images
    }
}

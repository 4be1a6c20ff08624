/*
 * Fetches comments for whichever album id was pushed last. switchMap starts a new
 * CommentRepo.getComments task for each value and exposes that task's result.
 */
package com.jalvatro.app.ui.comment.list

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.app.ui.comment.CommentRepo
import com.jalvatro.sdk.data.net.model.ApiComment
import com.jalvatro.sdk.job.task.TaskLiveData

class CommentListViewModel(private val commentRepo: CommentRepo) : ViewModel() {
    private val albumIdInput = MutableLiveData<Long>()
    val comments: LiveData<TaskLiveData.Result<List<ApiComment>>> =
            Transformations.switchMap(albumIdInput) { commentRepo.getComments(it) }

    /**
     * Setting the same id again still notifies switchMap, so this is also how the list reloads.
     * Call it on the main thread.
     */
    fun retrieveComments(albumId: Long) {
        albumIdInput.value = albumId
    }
}

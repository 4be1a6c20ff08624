/*
 * Turns each post request into a repository call and exposes that call's progress as one LiveData.
 */
package com.jalvatro.app.ui.comment.post

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.jalvatro.app.ui.comment.CommentRepo
import com.jalvatro.sdk.job.task.TaskLiveData

class PostCommentViewModel(private val commentRepo: CommentRepo) : ViewModel() {
    private val postRequest = MutableLiveData<Pair<Long, String>>()
    /**
     * switchMap drops the previous repository LiveData whenever a new request arrives, so
     * observers only see the latest post.
     */
    val postResultData: LiveData<TaskLiveData.Result<Boolean>> = Transformations.switchMap(postRequest) { (albumId, comment)-> commentRepo.postComment(albumId, comment)}!!

    fun postComment(albumId: Long, comment: String){
        postRequest.value = Pair(albumId, comment)
    }
}

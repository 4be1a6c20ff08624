/*
 * Follows the upload stage of publishing and hands over to the share stage when the upload
 * finishes. Upload progress is mapped into the band between produceEnd and uploadEnd, and an
 * upload error becomes the publish error. When the share task succeeds, its url is saved as the
 * album's shareUUID before full progress, success and done are posted.
 */
package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.Observer
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.TaskLiveData

internal class PublishUploadObserver(private val task: PreviewPublishLiveData,
                                     private val uploadData: TaskLiveData<*>,
                                     private val shareTaskData: TaskLiveData<String>,
                                     private val produceEnd: Int,
                                     private val uploadEnd: Int) :
        Observer<TaskLiveData.Result<Any>> {

    override fun onChanged(result: TaskLiveData.Result<Any>?) {
        result?.resolve(onDone = {
            // Upload finished: stop watching it and start following the share task
            TBExecutors.mainThread.execute {
                task.removeSource(uploadData)
                // The share source is removed before it is added again, so only one share observer
                // stays attached.
                task.removeSource(shareTaskData)
                task.addSource(shareTaskData, Observer<TaskLiveData.Result<String>> { shareResult ->
                    TBExecutors.background.execute {
                        shareResult?.resolve(onError = {
                            task.postError(it)
                        }, onSuccess = { url ->
                            TBExecutors.mainThread.execute {
                                task.removeSource(shareTaskData)
                            }
                            task.repo.diyAlbum.shareUUID = url
                            task.repo.albumDAO.updateAlbum(task.repo.diyAlbum)
                            task.postProgress(1f)
                            task.postSuccess(url)
                            task.postDone()
                        })
                    }
                })
            }
        }, onError = {
            task.postError(it)
        }, inProgress = {
            task.postProgress(produceEnd + (uploadEnd - produceEnd) * it)
        })
    }
}

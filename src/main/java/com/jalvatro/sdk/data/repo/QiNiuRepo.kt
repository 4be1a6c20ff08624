/*
 * Uploads one file through the Qiniu UploadManager and exposes only its progress as a Flowable,
 * while the outcome goes to the optional success and error callbacks. The upload starts as soon as
 * upload is called, not on subscription, and the returned stream never completes or errors on its
 * own.
 */
package com.jalvatro.sdk.data.repo

import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.storage.UpCancellationSignal
import com.jalvatro.sdk.data.model.UploadProgress
import com.jalvatro.sdk.qiniu.token.QiNiuToken

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import java.io.File

class QiNiuRepo(private val uploadManager: UploadManager) {
    fun upload(file: File, remoteName: String,
               success: ((key: String) -> Unit)? = null,
               error: ((msg: String) -> Unit)? = null,
               cancelSingle: UpCancellationSignal? = null): Flowable<UploadProgress> {
        // PublishSubject is hot, so progress reported before a subscriber attaches is lost.
        val subject: PublishSubject<UploadProgress> = PublishSubject.create()
        uploadManager.put(file, remoteName, QiNiuToken().start(),
                UpCompletionHandler { key, info, _ ->
                    if (info.isOK) {
                        success?.invoke(key)
                    } else if (info.isCancelled) {
                        // Cancelled, network, non-Qiniu, server and other failures all reach error
                        // alike, with info.error as the message.
                        error?.invoke(info.error)
                    } else if (info.isNetworkBroken) {
                        error?.invoke(info.error)
                    } else if (info.isNotQiniu) {
                        error?.invoke(info.error)
                    } else if (info.isServerError) {
                        error?.invoke(info.error)
                    } else {
                        error?.invoke(info.error)
                    }
                },
                UploadOptions(null, null, true, UpProgressHandler { key, percent ->
                    subject.onNext(UploadProgress(key, percent))
                }, cancelSingle))
        // With DROP, progress events that arrive while the subscriber has no pending demand are
        // discarded.
        return subject.toFlowable(BackpressureStrategy.DROP)
    }
}

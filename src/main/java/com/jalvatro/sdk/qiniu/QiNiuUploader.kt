/*
 * Chainable front end for the upload service. with binds a context and a receiver, each upload
 * call queues one file under that receiver, and start asks the service to drain the queue. The
 * companion holds the result codes and Bundle keys that the service uses when reporting back, and
 * UploadStatus gives the integers placed under EXTRA_int_STATUS.
 */
package com.jalvatro.sdk.qiniu

import android.content.Context
import android.os.ResultReceiver
import java.io.File

class QiNiuUploader private constructor(private val context: Context, private val resultReceiver: ResultReceiver) {
    companion object {
        val RESULT_COMPLETE = 0
        val RESULT_PROGRESS = 1

        val EXTRA_double_PROGRESS = "${QiNiuUploader::class.java.simpleName}.EXTRA_double_PROGRESS"
        val EXTRA_int_STATUS = "${QiNiuUploader::class.java.simpleName}.EXTRA_int_STATUS"
        val EXTRA_String_KEY = "${QiNiuUploader::class.java.simpleName}.EXTRA_String_KEY"

        fun with(context: Context, resultReceiver: ResultReceiver) = QiNiuUploader(context, resultReceiver)
    }

    fun upload(localFile: File, remoteFileName: String): QiNiuUploader {
        QiNiuService.addUploadTask(context, localFile, remoteFileName, resultReceiver)
        return this
    }

    fun start() {
        QiNiuService.startUpload(context)
    }

    enum class UploadStatus(val value: Int) {
        UNKNOWN(-1),
        OK(1),
        NETWORK_BROKEN(2),
        CANCEL(3),
        NOT_QINIU(4),
        SERVER_ERROR(5)
    }
}

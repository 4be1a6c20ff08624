/*
 * Helpers that turn an upload result back into typed callbacks.
 */
package com.jalvatro.sdk.qiniu

import android.content.Context
import java.io.File

/**
 * Matches the status integer from EXTRA_int_STATUS against the UploadStatus values and invokes
 * only the matching callback with the key. For example, status 3 calls cancelled. A null callback
 * is skipped, and an integer that matches no UploadStatus value, such as 0, invokes nothing.
 */
fun handleUploadCompleteResult(key: String,
                               status: Int,
                               success: ((String) -> Unit)? = null,
                               unknown: ((String) -> Unit)? = null,
                               cancelled: ((String) -> Unit)? = null,
                               networkBroken: ((String) -> Unit)? = null,
                               serverError: ((String) -> Unit)? = null,
                               notQiNiu: ((String) -> Unit)? = null) {

    if (status == QiNiuUploader.UploadStatus.OK.value) {
        success?.invoke(key)

    } else if (status == QiNiuUploader.UploadStatus.UNKNOWN.value) {
        unknown?.invoke(key)

    } else if (status == QiNiuUploader.UploadStatus.CANCEL.value) {
        cancelled?.invoke(key)

    } else if (status == QiNiuUploader.UploadStatus.NETWORK_BROKEN.value) {
        networkBroken?.invoke(key)

    } else if (status == QiNiuUploader.UploadStatus.SERVER_ERROR.value) {
        serverError?.invoke(key)

    } else if (status == QiNiuUploader.UploadStatus.NOT_QINIU.value) {
        notQiNiu?.invoke(key)
    }
}

fun uploadOneFileToQiNiu(context: Context,
                         file: File,
                         remoteFileName: String,
                         success: ((String) -> Unit)? = null,
                         fail: (() -> Unit)? = null,
                         progress: ((Double) -> Unit)? = null) {

}

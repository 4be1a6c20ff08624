/*
 * Uploads images to Qiniu storage one at a time inside a background TaskLiveData and posts
 * progress to its observers. An image is uploaded only when its originPath differs from serverPath
 * and is a web URL or an existing file; other images are skipped. The storage key is serverPath
 * with the host prefix removed, and the first failed upload posts its error and ends the loop.
 */
package com.jalvatro.sdk.data.repo

import android.util.Patterns
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.job.task.TaskLiveData
import com.jalvatro.sdk.qiniu.token.QiNiuToken
import timber.log.Timber
import java.io.File

class UploadRepo(
    private val uploadManager: UploadManager,
    private val qiNiuToken: QiNiuToken
) {
    fun upload(images: List<Image>): TaskLiveData<Any> {
        return object : TaskLiveData<Any>() {
            override fun doInBackground() {
                Timber.i("total: ${images.size}")
                images.forEach {
                    Timber.d("\t$it")
                }

                images.forEachIndexed { index, image ->
                    Timber.i("upload $index")
                    // upload only images not yet on the server whose source is a web url or an existing file
                    if (image.originPath != image.serverPath &&
                        (Patterns.WEB_URL.matcher(image.originPath).matches() || File(image.originPath).exists())) {
                        var pathInServer = image.serverPath
                        if (image.serverPath.startsWith("http://files.storage.example")) {
                            pathInServer = image.serverPath.removePrefix("http://files.storage.example/")
                        }
                        // A blocking upload on the background thread, using a token from
                        // qiNiuToken for this key; the progress handler only logs.
                        val response = uploadManager.syncPut(
                            image.originPath,
                            pathInServer,
                            qiNiuToken.start(pathInServer),
                            UploadOptions(null, null, true, UpProgressHandler { key, percent ->
                                Timber.d("uploaded: $percent")
                            }, null)
                        )
                        if (response.isOK) {
                            Timber.d("upload complete: ${"http://files.storage.example/"}$pathInServer")
                            // Counts the image's position in the list, not the number of
                            // successful uploads, so skipped images still move it forward: the 2nd
                            // of 4 gives 0.5.
                            val progress = (index + 1) * 1.0f / images.size
                            Timber.d("upload done ${index + 1}/${images.size}")
                            postProgress(progress)
                            if (progress == 1f) {
                                postDone()
                            }
                        } else {
                            // Stops at the first failure; the images after it are not attempted.
                            postError(response.error)
                            return
                        }
                    } else {
                        Timber.w("skip...")
                    }
                }
                Timber.i("upload completed!!")
                postDone()
            }
        }
    }
}

/*
 * Runs one pass over all stored upload tasks on the background executor and uploads only items not
 * yet done. Each success is written back at once, so a later start skips it. A failure is only
 * logged and the item stays pending, so the next start retries it. A null intent gives a null
 * token.
 */
package com.jalvatro.sdk.ui.upload

import android.content.Intent
import android.os.IBinder
import com.qiniu.android.storage.UploadManager
import com.jalvatro.sdk.data.room.dao.UploadDAO
import com.jalvatro.sdk.job.TBExecutors
import dagger.android.ContributesAndroidInjector
import dagger.android.DaggerService
import timber.log.Timber

/**
 * Uploads the items of the stored upload tasks that are not done yet (the item's remote url is its
 * key, the token comes with the start intent) and marks each uploaded item done.
 */
class UploadService : DaggerService() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun service(): UploadService
    }

    lateinit var uploadDAO: UploadDAO
    lateinit var uploadManager: UploadManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val token = intent?.getStringExtra(EXTRA_TOKEN)
        TBExecutors.background.execute {
            uploadDAO.getTasks().forEach { task ->
                task.items.filter { !it.isDone }.forEach { item ->
                    val response = uploadManager.syncPut(item.localPath, item.remoteUrl, token, null)
                    if (response.isOK) {
                        item.isDone = true
                        uploadDAO.updateItem(item)
                    } else {
                        Timber.w("upload of ${item.localPath} for order ${task.orderNumber} failed: ${response.error}")
                    }
                }
            }
            // Stopping with this start id ends the service only if no newer start has arrived, so
            // a later start can still finish its own pass.
            stopSelf(startId)
        }
        // If the system kills the service, it is not restarted; pending items wait for the next
        // explicit start.
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_TOKEN = "upload.token"
    }
}

/*
 * Queues file uploads and runs them one at a time inside an IntentService. Each add intent stores
 * its extras in the static uploadTasks map. A start intent then begins a chain: internalUpload
 * takes one entry and uploads it, and its completion callback removes that entry and calls
 * internalUpload again until the map is empty. The uploadInProgress flag, read and written under
 * the uploadTasks lock, stops a second start from launching a parallel chain. Progress and
 * completion go to the ResultReceiver stored with each task.
 */
package com.jalvatro.sdk.qiniu

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.storage.UpCancellationSignal
import java.io.File
import java.util.HashMap

class QiNiuService : IntentService("QiNiuService") {
    companion object {
        private val TAG = "QiNiuService"

        private val ACTION_ADD_UPLOAD_TASK = "${QiNiuService::class.java.simpleName}.ACTION_ADD_UPLOAD_TASK"
        private val ACTION_START_UPLOAD = "${QiNiuService::class.java.simpleName}.ACTION_START_UPLOAD"

        private val EXTRA_LOCAL_FILE = "$ACTION_ADD_UPLOAD_TASK.EXTRA_LOCAL_FILE"
        private val EXTRA_REMOTE_FILE_NAME = "$ACTION_ADD_UPLOAD_TASK.EXTRA_REMOTE_FILE_NAME"
        private val EXTRA_RESULT_RECEIVER = "$ACTION_ADD_UPLOAD_TASK.EXTRA_RESULT_RECEIVER"

        /**
         * One manager is shared by every service instance, with 3-second connect and response
         * timeouts and at most one retry.
         */
        private val uploadManager = UploadManager(Configuration.Builder()
                .connectTimeout(3) // 3 秒
                .responseTimeout(3)
                .retryMax(1)
                .build())

        /**
         * Its token is passed to every put, so it must be set before uploads start.
         */
        internal val conf = QiNiuConf.instance

        // Pending uploads keyed by remote file name; shared across service instances
        private val uploadTasks: HashMap<String, Bundle> = HashMap()

        // True while an upload chain is draining uploadTasks; guarded by uploadTasks
        private var uploadInProgress = false

        fun addUploadTask(context: Context, file: File, resultReceiver: ResultReceiver) {
            addUploadTask(context, file, file.name, resultReceiver);
        }

        fun addUploadTask(context: Context, file: File, remoteFileName: String, resultReceiver: ResultReceiver) {
            val intent = Intent(context, QiNiuService::class.java)
            intent.action = ACTION_ADD_UPLOAD_TASK
            intent.putExtra(EXTRA_LOCAL_FILE, file)
            intent.putExtra(EXTRA_REMOTE_FILE_NAME, remoteFileName)
            intent.putExtra(EXTRA_RESULT_RECEIVER, resultReceiver)
            context.startService(intent)
        }

        fun startUpload(context: Context) {
            val intent = Intent(context, QiNiuService::class.java)
            intent.action = ACTION_START_UPLOAD
            context.startService(intent)
        }
    }

    /**
     * Holds the receiver of the task now uploading and is replaced at each internalUpload step, so
     * progress and completion reach that task's caller.
     */
    private var resultReceiver: ResultReceiver? = null

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return

        if (TextUtils.equals(intent.action, ACTION_ADD_UPLOAD_TASK)) {
            synchronized(uploadTasks) {
                // The map is keyed by remote name, so a second task with the same name replaces
                // the first.
                uploadTasks.put(intent.getStringExtra(EXTRA_REMOTE_FILE_NAME), intent.extras)
            }

        } else if (TextUtils.equals(intent.action, ACTION_START_UPLOAD)) {
            synchronized(uploadTasks) {
                // A start that arrives while a chain is running is ignored. Tasks added in the
                // meantime are still picked up, because the running chain re-reads the map after
                // each upload.
                if (uploadInProgress) return
                uploadInProgress = true
            }
            internalUpload()
        }
    }

    private fun internalUpload() {
        // The return inside the inline synchronized block leaves internalUpload itself, which ends
        // the chain and clears the flag when nothing is queued. HashMap order is unspecified, so
        // tasks may not run in the order they were added.
        val (remoteFileName, uploadTask) = synchronized(uploadTasks) {
            if (uploadTasks.isEmpty()) {
                uploadInProgress = false
                return
            }
            uploadTasks.entries.iterator().next().toPair()
        }

        val file = uploadTask.getSerializable(EXTRA_LOCAL_FILE) as File
        resultReceiver = uploadTask.getParcelable(EXTRA_RESULT_RECEIVER) as ResultReceiver?

        uploadManager.put(file, remoteFileName, conf.token,
                { key, info, response ->
                    val bundle = Bundle()

                    // The checks run in this order and the first true one wins, so a cancelled
                    // upload reports CANCEL even if a later check would also match.
                    val status = if (info.isOK) {
                        QiNiuUploader.UploadStatus.OK.value

                    } else if (info.isCancelled) {
                        QiNiuUploader.UploadStatus.CANCEL.value

                    } else if (info.isNetworkBroken) {
                        QiNiuUploader.UploadStatus.NETWORK_BROKEN.value

                    } else if (info.isNotQiniu) {
                        QiNiuUploader.UploadStatus.NOT_QINIU.value

                    } else if (info.isServerError) {
                        QiNiuUploader.UploadStatus.SERVER_ERROR.value

                    } else {
                        QiNiuUploader.UploadStatus.UNKNOWN.value
                    }

                    bundle.putInt(QiNiuUploader.EXTRA_int_STATUS, status)
                    bundle.putString(QiNiuUploader.EXTRA_String_KEY, key)

                    sendMessage(QiNiuUploader.RESULT_COMPLETE, bundle)

                    synchronized(uploadTasks) {
                        // The finished entry is removed; the next call then either picks another
                        // entry or ends the chain.
                        uploadTasks.remove(key)
                    }
                    internalUpload()
                }, UploadOptions(null, null, true, { key, percent ->
            Log.i(TAG, "upload: $key $percent")

            // Progress is sent as RESULT_PROGRESS. The cancellation signal below polls
            // isCurrentUploadProcessCancel in QiNiuConf, so setting that flag stops the running
            // upload.
            val bundle = Bundle()
            bundle.putDouble(QiNiuUploader.EXTRA_double_PROGRESS, percent)
            sendMessage(QiNiuUploader.RESULT_PROGRESS, bundle)
        }, UpCancellationSignal { conf.isCurrentUploadProcessCancel }))
    }

    /**
     * Does nothing when the current task was queued without a receiver.
     */
    private fun sendMessage(msg: Int, extra: Bundle?) {
        if (resultReceiver != null) {
            resultReceiver!!.send(msg, extra)
        }
    }
}

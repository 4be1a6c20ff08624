package com.jalvatro.sdk.net

import android.accounts.NetworkErrorException
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log

import com.jalvatro.sdk.commonutils.MD5

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Download service
 */
class Downloader : IntentService(Downloader::class.java.simpleName) {

    /**
     * Set from each intent in onHandleIntent; intents are handled one at a time, so a download
     * reports to its own receiver.
     */
    private var resultReceiver: ResultReceiver? = null
    private var targetFile: File? = null
    private val apiInterface: ApiInterface = ServiceGenerator.instance.generate(ApiInterface::class.java)

    /**
     * report the download finished success
     */
    private fun notifySuccess() {
        // Without a receiver the events are dropped; the download itself still runs.
        if (resultReceiver != null) {
            val bundle = Bundle()
            bundle.putSerializable(RESULT_TARGET, targetFile)
            resultReceiver!!.send(RESULT_SUCCESS, bundle)
        }
    }

    /**
     * report the download progress
     * @param progress
     */
    private fun reportProgress(progress: DownloadProgress) {
        if (resultReceiver != null) {
            val bundle = Bundle()
            bundle.putSerializable(RESULT_DOWNLOAD_PROGRESS, progress)
            resultReceiver!!.send(RESULT_PROGRESS, bundle)
        }
    }

    /**
     * download files
     * @param url
     */
    private fun startDownload(url: String) {
        // Runs asynchronously, but this waits for the result, so onHandleIntent does not return
        // before the download ends and the next intent cannot replace the fields meanwhile.
        val latch = CountDownLatch(1)
        var received: Response<ResponseBody>? = null
        apiInterface.downloadFileWithDynamicUrlSync(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                reportError(t)
                latch.countDown()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                received = response
                latch.countDown()
            }
        })
        latch.await()
        received?.let { handleResponse(it) }
    }

    /**
     * report error to the listener
     * @param e
     */
    private fun reportError(e: Throwable) {
        if (resultReceiver != null) {
            val bundle = Bundle()
            bundle.putSerializable(RESULT_EXCEPTION, e)
            resultReceiver!!.send(RESULT_FAIL, bundle)
        }
    }

    /**
     * Handle the server response
     *
     * @param response response
     */
    private fun handleResponse(response: Response<ResponseBody>) {
        val b = response.body()
        if (response.isSuccessful && b != null) {
            // Streams the body on a separate thread and waits for it, so every progress, success
            // and error event from here is sent from that thread.
            val worker = object : Thread() {
                override fun run() {
                    val buffer = ByteArray(4096)
                    var `in`: BufferedInputStream? = null
                    var out: FileOutputStream? = null
                    try {
                        val totalSize = b.contentLength()
                        `in` = BufferedInputStream(b.byteStream(), 4096)
                        if (!targetFile!!.exists()) {
                            targetFile!!.createNewFile()
                        }
                        out = FileOutputStream(targetFile!!)

                        var outCount: Long = 0
                        var c = `in`.read(buffer)
                        while (c != -1) {
                            outCount += c.toLong()

                            val downloadProgress = DownloadProgress()
                            downloadProgress.totalSize = totalSize
                            downloadProgress.downloadedSize = outCount
                            // If the server sends no length, contentLength() is -1 and this value
                            // goes negative; with 1000 of 4000 bytes read it is 25.
                            downloadProgress.progress = (outCount * 100.0f / totalSize).toInt()
                            reportProgress(downloadProgress)
                            // Progress is reported before the chunk is written, so a failed write
                            // can follow a progress event that already counted those bytes.
                            out.write(buffer, 0, c)
                            c = `in`.read(buffer)
                        }
                        out.flush()
                        out.close()
                        `in`.close()
                        // Sent only after both streams are closed, so the receiver sees a complete
                        // file on disk.
                        notifySuccess()
                    } catch (e: Exception) {
                        reportError(e)
                    }

                }
            }
            worker.start()
            worker.join()


        } else {
            // Reading errorBody() can throw IOException; in that case only a stack trace is
            // printed and the receiver gets no failure event.
            try {
                reportError(NetworkErrorException(
                        //如果服务器在业务上提示错误，这部分信息也不会返回retrofit对象中。
                        //所以在这里直接读取错误信息，传给使用者
                        response.errorBody()?.string() ?: response.message()))
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val url = intent.getStringExtra(EXTRA_URL)
            // A missing extra falls back to a timestamp-named file in the external cache, so the
            // null check that follows only fires if that File cannot be built.
            targetFile = intent.getSerializableExtra(EXTRA_TARGET_FILE) as File?
            if (targetFile == null) {
                //not input the target file, download it to the cache folder

                targetFile = File(applicationContext.externalCacheDir, "tmp_" + MD5.md5(System.nanoTime()))

            }
            resultReceiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER)
            if (targetFile == null) {
                reportError(IllegalArgumentException("miss the target file!"))
                return
            }
            // If mkdirs fails an error is reported, yet the download still starts and will fail
            // again when the file is opened.
            if (!targetFile!!.getParentFile().exists()) {
                val result = targetFile!!.getParentFile().mkdirs()
                if (!result) {
                    reportError(IOException("maybe you should request the write external permission?"))
                }
            }
            // A null or empty URL ends the intent silently, with no error sent to the receiver.
            if (url != null && !TextUtils.isEmpty(url)) {
                startDownload(url)
            }
        }
    }

    companion object {
        private val TAG = Downloader::class.java.simpleName

        /**
         * download intent extra
         */
        const val EXTRA_URL = "com.jalvatro.sdk.net.Downloader.EXTRA_URL"
        /**
         * target file extra, store the download file
         */
        const val EXTRA_TARGET_FILE = "com.jalvatro.sdk.net.Downloader.EXTRA_TARGET_FILE"
        /**
         * result receiver extra, receive events
         */
        const val EXTRA_RESULT_RECEIVER = "com.jalvatro.sdk.net.Downloader.EXTRA_RESULT_RECEIVER"
        /**
         * progress event
         */
        const val RESULT_PROGRESS = 0
        /**
         * fail event
         */
        const val RESULT_FAIL = 1
        /**
         * success event
         */
        const val RESULT_SUCCESS = 2

        /**
         * the key of download progress, using with RESULT_PROGRESS event
         */
        const val RESULT_DOWNLOAD_PROGRESS = "com.jalvatro.sdk.net.Downloader.RESULT_PROGRESS"
        /**
         * the key of exception which throw in downloading process, using with RESULT_FAIL event
         */
        const val RESULT_EXCEPTION = "com.jalvatro.sdk.net.Downloader.RESULT_EXCEPTION"
        /**
         * the key of target file which the file be downloaded to, using with RESULT_SUCCESS event
         */
        const val RESULT_TARGET = "com.jalvatro.sdk.net.Downloader.RESULT_TARGET"

        /**
         * Start the Downloader IntentService
         *
         * @param context        context
         * @param url            http url
         * @param targetFile     target
         * @param resultReceiver download callback
         */
        fun download(context: Context, url: String, targetFile: File, resultReceiver: ResultReceiver?) {
            val intent = Intent(context, Downloader::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_RESULT_RECEIVER, resultReceiver)
            intent.putExtra(EXTRA_TARGET_FILE, targetFile)

            Log.i(TAG, "download $url to $targetFile")
            // The callback arrives through the ResultReceiver under the RESULT_* codes and keys
            // declared above.
            context.startService(intent)
        }
    }
}

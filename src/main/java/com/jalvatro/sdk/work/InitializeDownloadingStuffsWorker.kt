/*
 * Makes the OpenCV native library loadable and records success in shared preferences. It first
 * tries the bundled library. If that throws, it downloads the build for the device ABI into the
 * app files directory, shows a progress notification, and loads the library from there. A file
 * that fails to load is deleted and fetched one more time. The flags carry outcomes from the
 * blocking download callbacks back to doWork, which returns FAILURE after a second load failure
 * and RETRY after a failed download.
 */
package com.jalvatro.sdk.work

import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat

import androidx.work.Worker

import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.Jalvatro
import com.jalvatro.sdk.net.DownloadProgress
import com.jalvatro.sdk.net.download

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import timber.log.Timber

class InitializeDownloadingStuffsWorker: Worker() {
    companion object {
        private const val opencvSOFilename = "libopencv_java3.so"

        fun openCVLibFile(context: Context) = File(context.filesDir, opencvSOFilename)
    }


    /**
     * Always 0, so every notify call replaces the same notification.
     */
    private var notificationId: Int = 0

    /**
     * Set only when a download starts, which postProgress and the cancel calls depend on.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    private lateinit var notificationManager: NotificationManagerCompat

    private var downloadFailed = false

    /**
     * Allows the delete-and-download cycle in loadOpencvLib to repeat only once.
     */
    private var redownloaded = false

    private var loadFailed = false

    override fun doWork(): WorkerResult {
        try {
            System.loadLibrary("opencv_java3")

            saveInitialized()
        } catch (t: Throwable) {
            Crashlytics.logException(t)

            downloadOpenCV3()
        }

        // loadFailed is checked before downloadFailed, so a second load failure yields FAILURE
        // even if a download also failed.
        return when {
            loadFailed -> WorkerResult.FAILURE
            downloadFailed -> WorkerResult.RETRY
            else -> WorkerResult.SUCCESS
        }
    }


    private fun postProgress(progress: Int) {
        // A maximum of 100 makes progress read as a percentage, and the bar is determinate.
        notificationBuilder.setProgress(100, progress, false)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }


    private fun downloadOpenCV3() {
        val libFile = openCVLibFile(applicationContext)

        // An existing file is loaded without downloading. If that load throws, the file is deleted
        // and this method runs again, this time downloading.
        if (!libFile.exists()) {
            notificationBuilder = NotificationCompat.Builder(applicationContext, "cleen")
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle("cleen")
                    .setContentText("initializing")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            notificationManager = NotificationManagerCompat.from(applicationContext)

            notificationManager.notify(notificationId, notificationBuilder.build())

            val soLink = String.format(System.getProperty("jalvatro.assets.url", "https://appassets.example") + "/opencv320/%s/libopencv_java3.so",
                    Jalvatro.getABI())
            download(soLink, libFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingSubscribe(
                            Consumer<DownloadProgress> {
                                Timber.i("notify progress: ${it.progress}")
                                postProgress(it.progress)
                            },
                            Consumer<Throwable> {
                                Timber.e("download opencv so error $it")
                                downloadFailed = true
                                notificationManager.cancel(notificationId)
                            },
                            Action {
                                Timber.i("download opencv so complete")
                                loadOpencvLib()
                                notificationManager.cancel(notificationId)
                            })
        } else {
            loadOpencvLib()
        }
    }

    private fun loadOpencvLib() {
        val file = openCVLibFile(applicationContext)
        try {
            System.load(file.path)
            Timber.i("opencv loaded successful!")
            saveInitialized()
        } catch (e: Throwable) {
            Crashlytics.log("opencv3 jni library can not be load properly. " +
                    "${Build.PRODUCT} ${Build.DEVICE} ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        Build.SUPPORTED_ABIS
                    else Build.CPU_ABI}")

            Crashlytics.logException(e)

            // Removes whatever sits at the library path, whether a directory or a file, so the
            // next download writes a fresh file.
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
            if (redownloaded) {
                loadFailed = true
            } else {
                redownloaded = true
                downloadOpenCV3()
            }
        }
    }


    /**
     * apply writes asynchronously, and nothing in this worker ever sets the flag back to false.
     */
    private fun saveInitialized() {
        applicationContext.getSharedPreferences("jalvatro", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_initialized", true)
                .apply()
    }
}

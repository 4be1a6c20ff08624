/*
 * Public entry point of the SDK. init asks the native getABI for the device ABI and either
 * schedules InitializeDownloadingStuffsWorker at once or, on other ABIs, first tries to load a
 * downloaded OpenCV library and schedules the worker only if that load fails and a network is up.
 * Every schedule goes through enqueueInitializeWorkers. The other methods read drafts through
 * TBInjector DAOs or start activities built by TBIntents.
 */
package com.jalvatro.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.support.v7.app.AlertDialog
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.jalvatro.sdk.data.model.DraftInfo
import com.jalvatro.sdk.di.TBInjector
import com.jalvatro.sdk.job.task.TaskLiveData
import com.jalvatro.sdk.ui.TBIntents
import com.jalvatro.sdk.work.InitializeDownloadingStuffsWorker
import timber.log.Timber

object Jalvatro {

    /**
     * Each call builds a new TaskLiveData whose doInBackground posts all drafts in one list, each
     * with the origin path of its front cover thumbnail. The !! throws when imageDAO has no image
     * for a draft's frontCoverThumbnailImageId, and then no list is posted.
     */
    fun getDrafts(): TaskLiveData<List<DraftInfo>> = object : TaskLiveData<List<DraftInfo>>() {
        override fun doInBackground() {
            postSuccess(TBInjector.albumDAO.drafts.map {
                DraftInfo(
                    it.id,
                    it.title,
                    it.createdDate,
                    TBInjector.imageDAO.get(it.frontCoverThumbnailImageId)!!.originPath
                )
            })
        }
    }

    fun init(context: Context) {
        val abi = getABI()

        // Only these two exact names skip the OpenCV check; x86_64, for example, goes through
        // downloadOpenCV32IfNecessary.
        if (abi == "arm64-v8a" || abi == "armeabi-v7a") {
            enqueueInitializeWorkers()
        } else {
            downloadOpenCV32IfNecessary(context)
        }

    }

    /**
     * Reads the "is_initialized" flag from the "jalvatro" preferences and reports false when it
     * was never written.
     */
    fun isInitialized(context: Context): Boolean = context
        .getSharedPreferences("jalvatro", Context.MODE_PRIVATE)
        .getBoolean("is_initialized", false)

    private fun downloadOpenCV32IfNecessary(context: Context) {
        // Returns silently when the library loads; any Throwable, such as UnsatisfiedLinkError for
        // a missing file, falls through to the network check.
        try {
            System.load(InitializeDownloadingStuffsWorker.openCVLibFile(context).path)
        } catch (e: Throwable) {
            Timber.e("opencv3 jni library not exists")
            val networkInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
            } else {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .activeNetworkInfo
            }
            // Without an active network only a toast appears and nothing is enqueued.
            if (networkInfo == null) {
                Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show()
            } else if (networkInfo.type != ConnectivityManager.TYPE_WIFI) {
                // On a non-Wi-Fi network the dialog cannot be cancelled, so the user must choose:
                // the negative button waits for an unmetered network, and the positive one accepts
                // any connection. The context must be able to host a dialog window, such as an
                // Activity.
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_init_jalvatro_sdk)
                    .setMessage(R.string.dialog_init_sdk_downloading_tips_content)
                    .setCancelable(false)
                    .setNegativeButton(R.string.dialog_button_wifi_downloading) { di, _ ->
                        di.dismiss()
                        enqueueInitializeWorkers(NetworkType.UNMETERED)
                    }
                    .setPositiveButton(R.string.dialog_button_keep_going) { di, _ ->
                        di.dismiss()
                        enqueueInitializeWorkers(NetworkType.CONNECTED)
                    }
                    .create()
                    .show()
            } else {
                enqueueInitializeWorkers()
            }
        }
    }

    /**
     * One fixed unique name with REPLACE means a later call cancels any pending or running request
     * of that name and queues a fresh one, so repeated init calls never stack workers. networkType
     * only sets the network the request waits for.
     */
    @SuppressLint("EnqueueWork")
    internal fun enqueueInitializeWorkers(networkType: NetworkType = NetworkType.CONNECTED) {
        WorkManager.getInstance()
            .beginUniqueWork(
                "jalvatro sdk enqueueInitializeWorkers",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<InitializeDownloadingStuffsWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(networkType)
                            .build()
                    )
                    .build()
            )
            .enqueue()
    }

    fun createAlbum(context: Context, variantId: Long, photos: List<String>) {
        context.startActivity(
            TBIntents.activityCreateBook(context, variantId, photos)
        )
    }

    fun createPhoneCase(context: Context, variantId: Long, photo: String, width: Float, height: Float, depth: Float) {
        context.startActivity(
            TBIntents.activityCreatePhoneCase(context, variantId, photo, width, height, depth)
        )
    }

    fun printPhotos(context: Context, productId: Long, photos: List<String>) {
        context.startActivity(TBIntents.activityPhotoPrint(context, productId, *photos.toTypedArray()))
    }

    fun openAlbum(context: Context, albumId: Long) {
        context.startActivity(TBIntents.activityOpenBook(context, albumId))
    }

    external fun getABI(): String

}

/*
 * A Runnable for a worker thread that renders several source images into one output file through
 * GenImageService, then uploads that file to uploadUrl with uploadOneFileToQiNiu. run builds the
 * render job, starts the service with a ResultReceiver, and polls done every 300 ms, so its thread
 * stays blocked until the upload succeeds or fails. The receiver starts the upload only when
 * render progress reaches 100. Status goes to the optional callback as PRODUCING, UPLOADING, then
 * DONE or FAIL, each tagged with id.
 */
package com.jalvatro.sdk

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver

import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.genimage.GenImage
import com.jalvatro.sdk.genimage.GenImageService
import com.jalvatro.sdk.genimage.GenImageTaskInfo
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.qiniu.uploadOneFileToQiNiu

import java.io.File

internal class MergeAndUploadImageTask(private val context: Context,
                                       private val id: Int,
                                       private val outputFile: File,
                                       private val outputSize: Size,
                                       private val uploadUrl: String,
                                       private val mergeImageInfos: List<MergeImageInfo>,
                                       private val status: ((BackgroundTaskStatus) -> Unit)?): Runnable {
    /**
     * Set only by markDone or markFailed from the upload callbacks, and read by the polling loop
     * in run.
     */
    private var done = false

    override fun run() {
        // Run sleeps in a loop until the task ends, so it is checked to be off the main thread.
        assertNotMainThread("MergeAndUploadImageTask")
        SDKLogger.v("merge-upload($id) : start")

        val resultReceiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // Results with other codes, or with no bundle, are ignored.
                if (resultData != null && resultCode == GenImageService.RESULT_CODE_GEN_IMAGE) {
                    val returnedTaskId = resultData.getInt(GenImageService.RC_EXTRA_TASK_ID)
                    
                    if (returnedTaskId != id) {
                        TODO("GenImage task id($returnedTaskId) isn't equals $id")
                    }

                    val percentInt = resultData.getInt(GenImageService.RC_EXTRA_PROGRESS)
                    // Only 100 starts the upload; for example, 45 is reported as a producing
                    // progress of 0.45.
                    if (percentInt == 100) {
                        reportProducingProgress(1.0f)
                        uploadOutputImage()
                    } else {
                        reportProducingProgress((percentInt / 100.0f))
                    }
                }
            }
        }

        val genAlbumPageTaskMeta = GenImageTaskInfo.Builder.create(id,
                SizeF(outputSize.width.toFloat(), outputSize.height.toFloat()),
                outputFile.path)

        // Each entry adds one image in list order: crop the source rect, place it in the
        // destination rect, rotate it, and apply its scale type.
        for (mergeImageInfo in mergeImageInfos) {
            genAlbumPageTaskMeta.addImage(GenImage(mergeImageInfo.imageFile)
                    .crop(mergeImageInfo.srcRectF)
                    .renderTo(mergeImageInfo.dstRectF)
                    .rotate(mergeImageInfo.rotateDegree.toDouble())
                    .scaleType(mergeImageInfo.scaleType))
        }

        val genImageTaskInfo = genAlbumPageTaskMeta.build()
        // A zero progress is sent before the service starts, so listeners see PRODUCING first.
        reportProducingProgress(0.0f)
        GenImageService.genAlbumPage(context, genImageTaskInfo, resultReceiver)

        // Returns only after markDone or markFailed sets done.
        while (!done) {
            SDKLogger.i("merge-upload($id) : waiting for $id task done..")
            Thread.sleep(300)
        }

        SDKLogger.d("merge-upload($id) : stopped")
    }

    private fun uploadOutputImage() {
        reportUploadProgress(0.0f)
        // The three lambdas handle success, failure and upload progress, in that order.
        uploadOneFileToQiNiu(context, outputFile, uploadUrl, {
            markDone()
        }, {
            markFailed()
            SDKLogger.e("merge-upload($id) : uploading error. done($done)")
        }, { percentInt ->
            reportUploadProgress(percentInt.toFloat())
        })
    }

    private fun markFailed() {
        done = true
        SDKLogger.e("merge-upload($id) : task fail..")
        // FAIL carries a progress of -1.
        notifyStatus(BackgroundTaskStatus(id, BackgroundTaskStage.FAIL, -1.0f))
    }

    private fun markDone() {
        done = true
        SDKLogger.i("merge-upload($id) : task done..")
        notifyStatus(BackgroundTaskStatus(id, BackgroundTaskStage.DONE, 1.0f))
    }

    private fun reportUploadProgress(percent: Float) {
        notifyStatus(BackgroundTaskStatus(id, BackgroundTaskStage.UPLOADING, percent))
    }

    private fun reportProducingProgress(percent: Float) {
        notifyStatus(BackgroundTaskStatus(id, BackgroundTaskStage.PRODUCING, percent))
    }

    /**
     * With a null callback every status is dropped.
     */
    private fun notifyStatus(status: BackgroundTaskStatus) {
        this.status?.invoke(status)
    }
}

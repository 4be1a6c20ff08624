/*
 * Runnable that turns a `UICalendarModel` into stored, uploaded month images. It first inserts a
 * `ProducedCalendarModel` to get its generated id. For each month it then stores a
 * `ProducedMonthModel` row, builds a merge list (photo, then template print file) and runs
 * `MergeAndUploadImageTask` on the current thread. Every status from that task is posted to
 * `liveData` together with the calendar model. A FAIL status calls `stop()`, which makes the loop
 * skip all later months.
 */
package com.jalvatro.sdk.calendar

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import com.jalvatro.sdk.BackgroundTaskStage
import com.jalvatro.sdk.BackgroundTaskStatus
import com.jalvatro.sdk.MergeAndUploadImageTask
import com.jalvatro.sdk.MergeImageInfo
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.TBDecorationImage
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.ensureFile
import com.jalvatro.sdk.ext.getDateDirName
import java.io.File

class CalendarProduceTask(val context: Context,
                          val calendarDao: CalendarDao,
                          val uiCalendarModel: UICalendarModel,
                          val liveData: MutableLiveData<CalendarProduceTaskStatus>) : Runnable {

    /**
     * Read at the top of every month iteration, so a stop only takes effect between months.
     */
    private var cancelled = false

    fun stop() {
        this.cancelled = true
    }

    override fun run() {
        // The row id must be copied back before the loop, because each month's paths and
        // `calendarId` are built from it.
        val info = ProducedCalendarModel(uiCalendarModel.year)

        calendarDao.save(info).let { id ->
            info.id = id
        }
        uiCalendarModel.months.forEach { uiMonthModel ->
            if (cancelled) return@forEach

            // For example, with calendar id 7 and month 0 this gives "<date
            // dir>/calendar/7/_0.jpg".
            val relativePath = "${getDateDirName()}/calendar/${info.id}/_${uiMonthModel.month}.jpg"
            val remotePath = "${JalvatroSDK.getInstance().sdkConfig.appConfig().appKey()}/" +
                    "${MD5.md5(JalvatroSDK.getInstance().sdkConfig.appConfig().authToken())}/" +
                    relativePath
            // The same relative path is used under the external cache dir locally and under the
            // app key and the MD5 of the token remotely.
            val destFile = File(context.externalCacheDir, relativePath).ensureFile()
            // The month row is saved before the image is merged or uploaded, so it exists even if
            // that step later fails.
            val producedMonth = ProducedMonthModel(uiMonthModel.month, remotePath, destFile.path)
            producedMonth.calendarId = info.id
            calendarDao.save(producedMonth)

            val mergeImageInfoList = ArrayList<MergeImageInfo>()

            (uiMonthModel.decoration as TBDecorationImage).let { decoration ->
                val localImage = decoration.imageLocalFilepath!!
                val srcRect = RectF(decoration.srcRect)
                val dstRect = RectF(decoration.dstRect)
                val rotation = decoration.rotation

                mergeImageInfoList.add(MergeImageInfo(localImage, srcRect, dstRect, rotation))
            }
            val templatePrintFile = uiMonthModel.templateLocalFilePath.print
            // Width and height are truncated to Int, so a width of 1200.7 becomes 1200.
            val templateBounds = Rect(0, 0, uiMonthModel.size.width.toInt(), uiMonthModel.size.height.toInt())
            val dstRect = RectF(templateBounds)

            // Added after the photo so the template is listed second, covering the full template
            // bounds with no source rect.
            mergeImageInfoList.add(MergeImageInfo(templatePrintFile, null, dstRect))

            SDKLogger.d("adding the merge-upload task for ${uiMonthModel.month}")
            // `run()` is called directly rather than handed to an executor, so months are
            // processed in order on this thread.
            MergeAndUploadImageTask(context, uiMonthModel.month, destFile,
                    uiMonthModel.size, remotePath, mergeImageInfoList) { taskStatus: BackgroundTaskStatus ->
                liveData.postValue(CalendarProduceTaskStatus(taskStatus, info))
                if (taskStatus.stage == BackgroundTaskStage.FAIL) {
                    stop()
                }
            }.run()
        }

    }

}

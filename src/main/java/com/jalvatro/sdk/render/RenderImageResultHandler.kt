/*
 * The one shared instance receives results through a handler on the main looper, so
 * onReceiveResult and every observer callback run on the main thread.
 */
package com.jalvatro.sdk.render

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.jalvatro.sdk.genimage.GenImageService
import java.util.Observable
import java.util.Observer

/**
 * Receives GenImageService's progress reports on the main thread and hands them to the observers
 * of each render task, by task id. A task is forgotten once it reports 100, so an observer that
 * renders again under the same id (a wrapper cover) is told of the new run only.
 */
class RenderImageResultHandler private constructor() : ResultReceiver(Handler(Looper.getMainLooper())) {

    class GenImageTaskProgress(val taskId: Int) : Observable() {
        var progress: Int = 0
            private set

        fun update(progress: Int) {
            this.progress = progress
            setChanged()
            notifyObservers()
        }
    }

    private val tasks = HashMap<Int, GenImageTaskProgress>()

    fun observerTaskProgress(taskId: Int, observer: Observer) {
        // All observers of one task id share one progress object, which is made the first time the
        // id is observed.
        tasks.getOrPut(taskId) { GenImageTaskProgress(taskId) }.addObserver(observer)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode != GenImageService.RESULT_CODE_GEN_IMAGE || resultData == null) return
        val taskId = resultData.getInt(GenImageService.RC_EXTRA_TASK_ID)
        val progress = resultData.getInt(GenImageService.RC_EXTRA_PROGRESS)
        // A report for an id that no one observes is dropped. At 100 the entry is removed before
        // the update, and the observers still get the final notice because the removed object is
        // the one that is updated.
        val task = (if (progress == 100) tasks.remove(taskId) else tasks[taskId]) ?: return
        task.update(progress)
    }

    companion object {
        val instance = RenderImageResultHandler()
    }
}

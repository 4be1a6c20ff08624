/*
 * A buffered LiveData of Result values whose doInBackground runs on an executor while the task is
 * active and marked invalid. invalidate marks the task dirty from the main thread and schedules a
 * rerun only while observers are active; otherwise the next onActive picks it up. Subclasses
 * report through postStart, postProgress, postSuccess, postError and postDone, and most of these
 * carry forward fields of the current value.
 */
package com.jalvatro.sdk.job.task

import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.BufferedLiveData
import com.jalvatro.sdk.job.TBExecutors

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

import timber.log.Timber

abstract class TaskLiveData<out T>(private val executor: Executor = TBExecutors.background): BufferedLiveData<TaskLiveData.Result<T>>() {

    class Result<out T>(val state: State, val error: String?, val result: T?, val progress: Float) {

        /**
         * Calls every non-null callback that matches state: each state has two aliases and Success
         * has three. Success and Error use !!, so result or error must be set for those states.
         */
        fun resolve(onStart: (() -> Unit)? = null,
                    onDone: (() -> Unit)? = null,
                    onError: ((String) -> Unit)? = null,
                    inProgress: ((Float) -> Unit)? = null,
                    onSuccess: ((T) -> Unit)? = null,
                    pending: (() -> Unit)? = null,
                    complete: (() -> Unit)? = null,
                    failure: ((String) -> Unit)? = null,
                    progress: ((Float) -> Unit)? = null,
                    success: ((T) -> Unit)? = null,
                    result: ((T) -> Unit)? = null) {
            when (state) {
                State.Start -> { onStart?.invoke(); pending?.invoke() }
                State.Done -> { onDone?.invoke(); complete?.invoke() }
                State.InProgress -> { inProgress?.invoke(this.progress); progress?.invoke(this.progress) }
                State.Success -> { onSuccess?.invoke(this.result!!); success?.invoke(this.result!!); result?.invoke(this.result!!) }
                State.Error -> { onError?.invoke(error!!); failure?.invoke(error!!) }
            }
        }
    }

    /**
     * Starts as true so the first activation runs the task once.
     */
    private val invalid = AtomicBoolean(true)

    private val working = AtomicBoolean(false)

    @Throws(IOException::class, JSONException::class)
    protected abstract fun doInBackground()

    // Runs the task while it is invalidated; "working" keeps a single run at a time
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            var compute: Boolean
            do {
                compute = false
                if (working.compareAndSet(false, true)) {
                    try {
                        // Consumes the invalid flag on each pass, so an invalidate during
                        // doInBackground causes one more pass.
                        while (invalid.compareAndSet(true, false)) {
                            compute = true
                            postStart()
                            try {
                                doInBackground()
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                postError("发生错误")
                                Crashlytics.logException(throwable)
                            }
                        }
                    } finally {
                        // Released even if the loop throws; otherwise no later refresh could
                        // start.
                        working.set(false)
                    }
                }
            } while (compute && invalid.get())
        }
    }

    private val invalidateRunnable = object : Runnable {
        override fun run() {
            val isActive = hasActiveObservers()
            // Only the call that flips invalid from false to true schedules a run, so repeated
            // invalidates before a run collapse into one.
            if (invalid.compareAndSet(false, true)) {
                if (isActive) {
                    executor.execute(refreshRunnable)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        executor.execute(refreshRunnable)
    }

    fun invalidate() {
        TBExecutors.mainThread.execute(invalidateRunnable)
    }

    private fun postStart() {
        Timber.d("start")
        postValue(Result(State.Start, null, null, 0f))
    }

    fun postDone() {
        Timber.d("done")
        postValue(Result(State.Done, value?.error, value?.result, 1f))
    }

    fun postError(errorMsg: String) {
        Timber.e("error: $errorMsg")
        // Keeps the previous result, and progress defaults to 1 when there is no current value.
        postValue(Result(State.Error, errorMsg, value?.result, value?.progress ?: 1f))
    }

    fun postSuccess(result: @UnsafeVariance T) {
        Timber.d("success: $result")
        postValue(Result(State.Success, null, result, value?.progress ?: 1f))
    }

    fun postProgress(progress: Float) {
        Timber.d("progress: $progress")
        postValue(Result(State.InProgress, value?.error, value?.result, progress))
    }
}

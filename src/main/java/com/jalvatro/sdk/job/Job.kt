/*
 * Base for background work whose outcome is reported through one LiveData of Result objects.
 * execute submits the job to the background executor and returns that LiveData. doInBackground can
 * attach other LiveData sources with plug, whose values are handled on the background executor,
 * and detach them with unplug on the main thread. postSuccess, postError and postEnd also cancel
 * the submitted Future, while postStart and postProgress leave it running.
 */
package com.jalvatro.sdk.job

import android.arch.lifecycle.LiveData
import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.BufferedLiveData
import java.util.concurrent.Future
import timber.log.Timber

abstract class Job<T> : Runnable {
    private val result = BufferedLiveData<Result<T>>()
    /**
     * Held only so finish can cancel the submission; it stays unset if run is called without
     * execute.
     */
    private lateinit var internalTask: Future<*>

    protected abstract fun doInBackground()

    override fun run() {
        val start = System.currentTimeMillis()
        try {
            doInBackground()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
            postError(e.message ?: "job fail!")
        }
        Timber.d("job done: ${System.currentTimeMillis() - start}ms")
    }

    fun execute(): LiveData<Result<T>> {
        internalTask = TBExecutors.background.submit(this)
        return result
    }

    fun postStart(value: T? = null) {
        result.postValue(Result.onStart(value))
    }

    fun postEnd(value: T? = null) {
        result.postValue(Result.onEnd(value))
        finish()
    }

    fun postProgress(progress: Float, value: T? = null) {
        result.postValue(Result.inProgress(progress, value))
    }

    fun postSuccess(value: T) {
        result.postValue(Result.success(value))
        finish()
    }

    fun postError(error: String) {
        result.postValue(Result.fail(error))
        finish()
    }

    fun <T> plug(source: LiveData<T>, success: (LiveData<T>, T?) -> Unit) {
        result.addSource(source) { value ->
            TBExecutors.background.execute {
                try {
                    success(source, value)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    postError(e.message ?: "job fail")
                }
            }
        }
    }

    fun finish() {
        // Guarded because reading the lateinit before execute would throw.
        if (::internalTask.isInitialized) internalTask.cancel(true)
    }

    fun unplug(source: LiveData<*>) {
        // Removing a source belongs on the main thread, so removal is queued there, and a value
        // already in flight may still reach the callback.
        TBExecutors.mainThread.execute {
            result.removeSource(source)
        }
    }

    class Result<T>(private val state: JobState, val value: T? = null,
                    val error: String? = null, val progress: Float = 0f) {

        fun resolveState(error: ((String) -> Unit)? = null,
                         start: ((T?) -> Unit)? = null,
                         progress: ((Float, T?) -> Unit)? = null,
                         end: ((T?) -> Unit)? = null,
                         success: ((T) -> Unit)? = null) {
            when (state) {
                JobState.OnStart -> start?.invoke(value)
                JobState.InProgress -> progress?.invoke(this.progress, value)
                // The !! checks hold for results built by success and fail, which set the value or
                // the error.
                JobState.Success -> success?.invoke(value!!)
                JobState.Fail -> error?.invoke(this.error!!)
                JobState.OnEnd -> end?.invoke(value)
            }
        }

        companion object {

            fun <T> onStart(value: T? = null): Result<T> {
                return Result(JobState.OnStart, value, null, 0f)
            }

            fun <T> onEnd(value: T? = null): Result<T> {
                return Result(JobState.OnEnd, value, null, 0f)
            }

            fun <T> inProgress(progress: Float, value: T? = null): Result<T> {
                return Result(JobState.InProgress, value, null, progress)
            }

            fun <T> success(value: T): Result<T> {
                return Result(JobState.Success, value, null, 0f)
            }

            fun <T> fail(error: String): Result<T> {
                return Result(JobState.Fail, null, error, 0f)
            }
        }
    }
}

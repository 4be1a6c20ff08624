/*
 * Runs a subclass's doInBackground on the shared background pool and reports its life cycle as
 * Result values posted to resultData, which callers watch through observe. The execute and retry
 * methods queue internalExecute, which posts START, runs the work, turns any thrown Exception into
 * ERROR, and then posts DONE. While it runs, the work reports through postProgress and
 * postSuccess. Result.resolve then calls the callback that matches the state. The bind method
 * nests another task, running it on the caller's thread and folding its progress and errors into
 * this task's results, while plug attaches extra LiveData sources.
 */
package com.jalvatro.sdk.job

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.BufferedLiveData
import com.jalvatro.sdk.commonutils.ext.msg
import timber.log.Timber

/**
 * Convenience class for creating thread execution
 *
 * Usage
 *
 * <pre>
 *     class JobSubmitTask : Task<Any>() {
 *          override fun doInBackground() {
 *             //put your code here
 *          }
 *      }
 *
 *      val jobSubmitTask=JobSubmitTask()
 *      jobSubmitTask.observe(this, Observer { result:Task.Result<Any>? ->
 *         result?.resolve(
 *             success = { it ->
 *                 //called when doInBackground executed and postSuccess called.
 *             },
 *             error = { it ->
 *                 //called when doInBackground executed and postError called
 *             },
 *             progress = {
 *                 //called when doInBackground executed and postProgress called
 *             },
 *             done = {
 *                 //called when doInBackground executed and postDone called
 *             })
 *         }
 *         })
 *
 *         jobSubmitTask.execute()
 *     }
 * </pre>
 *
 */
abstract class Task<T>(var name: String = "task") {

    /**
     * On every run, internalExecute posts START first and DONE last, with IN_PROGRESS, SUCCESS or
     * ERROR in between.
     */
    enum class State {
        START,
        DONE,
        SUCCESS,
        ERROR,
        IN_PROGRESS
    }

    data class Result<T>(var state: State,
                         var error: Exception? = null,
                         var result: T? = null,
                         var progress: Float = 0f,
                         var task: String = "task") {
        /**
         * Calls only the callback for the current state, and every callback is optional. ERROR
         * needs a non-null error and SUCCESS needs a non-null result, because both are read with
         * !!.
         */
        fun resolve(done: (() -> Unit)? = null,
                    start: (() -> Unit)? = null,
                    error: ((e: Exception) -> Unit)? = null,
                    progress: ((progress: Float) -> Unit)? = null,
                    success: ((result: T) -> Unit)? = null) {
            when (state) {
                State.START -> {
                    Timber.i("[$task]: $state")
                    start?.invoke()
                }
                State.DONE -> {
                    Timber.i("[$task]: $state")
                    done?.invoke()
                    // Resets this same object to a blank START, so resolving it again takes the
                    // START branch.
                    state = State.START
                    this.error = null
                    result = null
                    this.progress = 0f
                }
                State.ERROR -> {
                    Timber.i("[$task]: $state ${this.error!!.msg()}")
                    error?.invoke(this.error!!)
                }
                State.IN_PROGRESS -> {
                    Timber.i("[$task]: $state ${this.progress}")
                    progress?.invoke(this.progress)
                }
                State.SUCCESS -> {
                    Timber.i("[$task]: $state $result")
                    success?.invoke(result!!)
                }
            }
        }
    }

    /**
     * Receives every Result this task posts and also takes the extra sources added by plug and
     * bind.
     */
    val resultData = BufferedLiveData<Result<T>>()

    var params: List<Any> = listOf()


    /**
     * Stores params for doInBackground, resets the current Result in place, then queues the work
     * on the background pool, so nothing runs on the calling thread.
     */
    fun execute(vararg params: Any) {
        this.params = params.toList()
        resultData.value?.apply {
            state = State.START
            error = null
            result = null
            progress = 0f
        }

        TBExecutors.background.execute {
            internalExecute()
        }
    }

    /**
     * Runs again on the background pool, reusing the params left by the last execute or bind.
     */
    fun retry() {
        TBExecutors.background.execute {
            internalExecute()
        }
    }

    /**
     * Any Exception from doInBackground is logged and becomes ERROR. DONE is posted either way,
     * with a null result.
     */
    private fun internalExecute() {
        postStart()
        try {
            doInBackground()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
            postError(e)
        }
        postDone(null)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<Result<T>>) {
        resultData.observe(owner, observer)
    }

    protected open fun onSuccess() {

    }

    protected open fun onError() {

    }

    protected abstract fun doInBackground()

    private fun postStart() {
        if (resultData.value == null)
            resultData.postValue(Result(State.START, null, null, 0f, name))
        else
            resultData.postValue(Result(State.START, null, null, 0f, name))
    }

    /**
     * Progress is 1 when a value already exists and 0 when none has been set.
     */
    private fun postDone(r: T?) {
        if (resultData.value == null)
            resultData.postValue(Result(State.DONE, null, r, 0f, name))
        else
            resultData.postValue(Result(State.DONE, null, r, 1f, name))
    }

    /**
     * Keeps the last result and progress, so an ERROR that follows progress 0.4 still carries 0.4.
     */
    fun postError(e: Exception) {
        onError()
        val r = resultData.value
        if (r == null)
            resultData.postValue(Result(State.ERROR, e, null, 0f, name))
        else
            resultData.postValue(Result(State.ERROR, e, r.result, r.progress, name))
    }

    fun postSuccess(r: T?) {
        onSuccess()
        resultData.postValue(Result(State.SUCCESS, null, r, 1f, name))
    }

    /**
     * Carries over the last result, so observers of IN_PROGRESS still see it.
     */
    fun  postProgress(p:Float){
        val r = resultData.value
        if (r == null)
            resultData.postValue(Result(State.IN_PROGRESS, null, null, p, name))
        else
            resultData.postValue(Result(State.IN_PROGRESS, null, r.result, p, name))

    }

    /**
     * Removing the source first leaves one registration per source. Each change runs onChanged on
     * the background pool, not on the main thread.
     */
    fun <DATA>  plug(source: LiveData<DATA>, onChanged: (DATA) -> Unit) {
        TBExecutors.mainThread.execute {
            resultData.removeSource(source)
            resultData.addSource(source) {
                TBExecutors.background.execute {
                    onChanged(it as DATA)
                }
            }
        }
    }

    fun  unplug(source: LiveData<*>){
        TBExecutors.mainThread.execute {
            resultData.removeSource(source)
        }
    }

    /**
     * A child START maps to minProgress, and child progress p maps to minProgress +
     * p*(maxProgress-minProgress); for example, 0.5 within 0.2..0.6 gives 0.4. Child errors are
     * re-posted here, and child SUCCESS is not forwarded.
     */
    fun <T> bind(task: Task<T>,
                 minProgress: Float = 0f,
                 maxProgress: Float = 1f,
                 vararg params: Any) {
        Timber.d("bind task[${task.name}]")
        TBExecutors.mainThread.execute {
            resultData.removeSource(task.resultData)
            resultData.addSource(task.resultData) {
                it?.resolve(
                        done = { unbind(task) },
                        start = { postProgress(minProgress) },
                        error = { unbind(task); postError(it) },
                        progress = {
                            postProgress(minProgress + it * (maxProgress - minProgress))
                        }
                )
            }
        }
        // Runs the child directly on the current thread, so bind returns only after the child's
        // doInBackground and its DONE post have finished.
        task.params = params.toList()
        task.internalExecute()
    }

    internal fun <T> unbind(task: Task<T>) {
        TBExecutors.mainThread.execute {
            Timber.d("unbind task[${task.name}]")
            resultData.removeSource(task.resultData)
        }
    }
}

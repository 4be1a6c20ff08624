/*
 * Declares callbacks for start, end, a success value, an error message and progress.
 */
package com.jalvatro.sdk.job

interface TaskObserver<T> {

    fun onStart()

    fun onEnd()

    fun onSuccess(value: T)

    fun onError(error: String)

    fun onProgress(progress: Float)
}

/*
 * Values posted from any thread queue one main-looper message each.
 */
package com.jalvatro.sdk

import android.arch.lifecycle.MediatorLiveData
import android.os.Handler
import android.os.Looper

/**
 * Unlike LiveData.postValue, which keeps only the latest value posted before the main thread runs,
 * every posted value is delivered to observers, in order.
 */
open class BufferedLiveData<out T> : MediatorLiveData<@UnsafeVariance T>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postValue(value: @UnsafeVariance T?) {
        // Each message calls setValue on the main thread, as setValue requires.
        mainHandler.post { setValue(value) }
    }
}

package com.jalvatro.sdk

import android.arch.lifecycle.MediatorLiveData
import android.os.Handler
import android.os.Looper

/**
 * Unlike LiveData.postValue, which keeps only the latest value posted before the main thread runs,
 * every posted value is delivered to observers, in order.
 */
open class BufferedLiveData<T> : MediatorLiveData<T>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postValue(value: T?) {
        mainHandler.post { setValue(value) }
    }
}

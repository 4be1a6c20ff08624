/*
 * Each method passes its message to android.util.Log at the matching priority, with no throwable.
 */
package com.jalvatro.sdk

import android.util.Log

/**
 * Log of the older SDK code, under one tag.
 */
object SDKLogger {
    private const val TAG = "JalvatroSDK"

    fun v(msg: String) { Log.v(TAG, msg) }

    fun d(msg: String) { Log.d(TAG, msg) }

    fun i(msg: String) { Log.i(TAG, msg) }

    fun w(msg: String) { Log.w(TAG, msg) }

    fun e(msg: String) { Log.e(TAG, msg) }
}

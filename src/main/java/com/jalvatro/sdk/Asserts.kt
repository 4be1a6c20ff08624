package com.jalvatro.sdk

import android.os.Looper

/**
 * throw exception when the method should be running off the main thread.
 */
internal fun assertNotMainThread(methodName: String) {
    // Compares threads rather than loopers, so this works from any thread without a Looper.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        throw IllegalStateException("method($methodName) should not be invoked on main ui thread.")
    }
}

/**
 * throw an exception when the method should be running on main thread.
 */
internal fun assertMainThread(methodName: String) {
    // Fails fast when called from a worker thread.
    if (Looper.getMainLooper().thread != Thread.currentThread()) {
        throw IllegalStateException("method($methodName) should be invoked on main ui thread.")
    }
}

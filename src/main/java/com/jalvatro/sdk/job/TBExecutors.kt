/*
 * Holds shared executors in one process-wide object: single-thread executors for disk and database
 * work, a three-thread pool for network work, a four-thread pool for background tasks, and an
 * executor that posts runnables to the main looper.
 */
package com.jalvatro.sdk.job

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TBExecutors {

    val diskIO: Executor = Executors.newSingleThreadExecutor(DiskIOThreadFactory())

    val db: ExecutorService = Executors.newSingleThreadExecutor(DBThreadFactory())!!

    val networkIO: Executor = Executors.newFixedThreadPool(3, NetworkThreadFactory())

    val mainThread: Executor = MainThreadExecutor()

    val background: ExecutorService = Executors.newFixedThreadPool(4, BackgroundThreadFactory())!!

    private class MainThreadExecutor : Executor {

        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}

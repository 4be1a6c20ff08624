/*
 * Thin helpers over the process-wide WorkManager. They build one-time requests and enqueue them
 * plainly, as replacing unique work, or as a sequential chain, and they read request status as
 * LiveData. Every helper goes through wm(), so all work uses WorkManager.getInstance().
 */
package com.jalvatro.sdk.work

import android.arch.lifecycle.LiveData

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.State
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkStatus
import androidx.work.Worker

/**
 * Extension functions for WorkManager.
 */

fun WorkStatus.resolve(
        enqueued: (() -> Unit)? = null,
        running: (() -> Unit)? = null,
        failed: (() -> Unit)? = null,
        blocked: (() -> Unit)? = null,
        cancelled: (() -> Unit)? = null,
        succeeded: (() -> Unit)? = null) {
    // Only the callback that matches the current state runs, and a state with no callback passed
    // does nothing.
    when (this.state) {
        State.ENQUEUED -> enqueued?.let { it() }
        State.RUNNING -> running?.let { it() }
        State.SUCCEEDED -> succeeded?.let { it() }
        State.FAILED -> failed?.let { it() }
        State.BLOCKED -> blocked?.let { it() }
        State.CANCELLED -> cancelled?.let { it() }
        else -> { /*nothing*/
        }
    }
}


/**
 * Simply return the Work manager.
 */
fun wm(): WorkManager = WorkManager.getInstance()


/**
 * Builds a one time work request with an optional tag and input data.
 */
fun oneTime(workerClass: Class<out Worker>, tag: String? = null, inputData: Data? = null): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(workerClass).apply {
            tag?.let { this.addTag(tag) }
            if (inputData != null) {
                this.setInputData(inputData)
            }
        }.build()


/**
 * Returns the same request, so a call such as statusOf() can follow it.
 */
fun WorkRequest.enqueue(): WorkRequest {
    wm().enqueue(this)
    return this
}


/**
 * REPLACE cancels any unfinished work already queued under this name before this request is
 * enqueued.
 */
fun OneTimeWorkRequest.unique(name: String): OneTimeWorkRequest = this.apply {
    wm()
            .beginUniqueWork(name, ExistingWorkPolicy.REPLACE, this)
            .enqueue()
}


fun statusOf(tag: String): LiveData<List<WorkStatus>> {
    return wm().getStatusesByTag(tag)
}


fun WorkRequest.statusOf(): LiveData<WorkStatus> {
    return wm().getStatusById(this.id)
}

fun <T> chain(list: List<T>, worker: (T) -> OneTimeWorkRequest) {

    // An empty list enqueues nothing.
    if (list.isEmpty()) return

    var continuation = wm().beginWith(worker(list.first())) // have to begin with the first one
    var index = 0
    for (i in list) {
        // The first element already began the chain, so it is skipped here. For [a, b, c] the
        // result is a, then b, then c, with each starting only after the previous one finishes.
        if (index++ != 0) { // start execute the second one
            continuation = continuation.then(worker(i))
        }
    }
    continuation.enqueue()
}

/*
 * Combines a database LiveData with a network refresh. Observers receive rows from db(), while
 * doInBackground fetches from the network and writes valid responses through persist, so fresh
 * data reaches observers only through the database source. The database source is obtained once,
 * then added as a source on each activation and removed on deactivation.
 */
package com.jalvatro.sdk.job.task

import android.arch.lifecycle.LiveData

import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.job.TBExecutors

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import unnamed.apiErrorMessage

abstract class ApiWithDBTaskLiveData<T, R: ApiResp>(): TaskLiveData<T>() {

    /**
     * Assigned on the disk executor thread, so it may still be unset when onActive or onInactive
     * runs again.
     */
    private lateinit var dbData: LiveData<T>

    protected abstract fun apiCall(): Observable<R>

    protected abstract fun db(): LiveData<T>

    protected abstract fun persist(resp: R)

    protected abstract fun validator(resp: R): Boolean

    override fun onActive() {
        super.onActive()
        if (!this::dbData.isInitialized) {
            // The database source is created lazily on the disk executor
            TBExecutors.diskIO.execute {
                dbData = db()
                addSource(dbData) {
                    if (it != null) {
                        postSuccess(it)
                    }
                }
            }
        } else {
            // Later activations reuse the same source rather than calling db() again.
            addSource(dbData) {
                if (it != null) {
                    postSuccess(it)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // The task may go inactive before the disk executor has set dbData.
        if (this::dbData.isInitialized) removeSource(dbData)
    }

    override fun doInBackground() {

        apiCall()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe( { resp: R ->
                    if (validator(resp)) {
                        // No success is posted here, because the persisted rows arrive through the
                        // dbData source.
                        persist(resp)
                    } else {
                        postError(resp.apiErrorMessage())
                    }
                }, {
                    it.printStackTrace()
                    postError("网络错误")
                    postDone()
                }, {
                    postDone()
                })
    }
}

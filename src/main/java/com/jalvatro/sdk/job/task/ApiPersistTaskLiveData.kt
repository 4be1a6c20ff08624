/*
 * Runs one network call and, when validator accepts the response, stores it with persist and then
 * calls onPersisted. A rejected response is posted as an error with its own message. A stream
 * failure posts a fixed error message followed by Done, and normal completion posts Done.
 */
package com.jalvatro.sdk.job.task

import com.jalvatro.sdk.data.net.resp.ApiResp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import unnamed.apiErrorMessage

abstract class ApiPersistTaskLiveData<out T, R: ApiResp>: TaskLiveData<T>() {

    protected abstract fun apiCall(): Observable<R>

    protected abstract fun persist(resp: R)

    protected abstract fun validator(resp: R): Boolean

    protected abstract fun onPersisted(resp: R)

    override fun doInBackground() {
        apiCall()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe( { resp: R ->
                    if (validator(resp)) {
                        persist(resp)
                        onPersisted(resp)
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

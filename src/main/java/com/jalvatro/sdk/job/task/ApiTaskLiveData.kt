/*
 * Runs one network call and posts the converted response as success when validator accepts it, or
 * the response's error message otherwise. No database is involved, and failure and completion post
 * Error and Done as the sibling tasks do.
 */
package com.jalvatro.sdk.job.task

import com.jalvatro.sdk.data.net.resp.ApiResp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import unnamed.apiErrorMessage

abstract class ApiTaskLiveData<T, R: ApiResp>: TaskLiveData<T>() {

    abstract fun apiCall(): Observable<R>

    abstract fun validator(resp: R): Boolean

    abstract fun converter(resp: R): T

    override fun doInBackground() {
        apiCall()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe( { resp: R ->
                    if (validator(resp)) {
                        postSuccess(converter(resp))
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

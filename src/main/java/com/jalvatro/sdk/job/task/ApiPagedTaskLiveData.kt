/*
 * Shows a database-backed paged list and fetches pages from the network when paging reaches a
 * boundary. The database factory feeds a LivePagedListBuilder with pages of 10 items. When the
 * list is empty or its end or front is reached, the boundary callback updates state and page and
 * calls invalidate, which makes the base class rerun doInBackground. That run fetches one page
 * through apiCall and passes valid responses to persist, so new rows reach observers through the
 * database list.
 */
package com.jalvatro.sdk.job.task

import android.arch.paging.DataSource
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.job.TBExecutors

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import unnamed.apiErrorMessage

abstract class ApiPagedTaskLiveData<T, R: ApiResp>(dbSource: DataSource.Factory<Int, T>): TaskLiveData<PagedList<T>>() {

    companion object {
        const val REFRESH = 0
        const val LOAD_MORE = 1
    }

    /**
     * REFRESH makes the next fetch request page 1, and LOAD_MORE makes it request the current page
     * counter.
     */
    var state = REFRESH
    private var page = 1

    private val boundaryCallback = object : PagedList.BoundaryCallback<T>() {
        override fun onZeroItemsLoaded() {
            Timber.d("onZeroItemsLoaded")
            page = 1
            state = REFRESH
            invalidate()
        }

        override fun onItemAtEndLoaded(itemAtEnd: T) {
            // For example, starting at page 1, two end-of-list events leave page at 3, so the next
            // fetch requests page 3.
            page += 1
            state = LOAD_MORE
            invalidate()
        }

        override fun onItemAtFrontLoaded(itemAtFront: T) {
            state = LOAD_MORE
            invalidate()
        }
    }

    private val loadingPage: Int
        get() = when (state) {
            REFRESH -> 1
            LOAD_MORE -> page
            else -> throw IllegalStateException("Not Happened")
        }

    private val data = LivePagedListBuilder(dbSource, PagedList.Config.Builder().setPageSize(10).build())
        .setFetchExecutor(TBExecutors.networkIO)
        .setBoundaryCallback(boundaryCallback)
        .build()

    override fun onActive() {
        super.onActive()
        addSource(data) {
            if (it != null) {
                postSuccess(it)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        removeSource(data)
    }

    protected abstract fun apiCall(page: Int): Observable<R>

    protected abstract fun persist(page: Int, resp: R)

    protected abstract fun validator(resp: R): Boolean

    override fun doInBackground() {
        // Copied to a local so persist gets the page that was requested, even if a boundary event
        // changes state before the response arrives.
        val loadingPage = loadingPage
        apiCall(loadingPage)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe( { resp: R ->
                    if (validator(resp)) {
                        persist(loadingPage, resp)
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

/*
 * Serves data from the local database first and then, when the subclass asks for it, refreshes it
 * from the network. The first database value is posted if non-null and passed to
 * shouldFetchNetwork. A successful response that passes validate is written with cacheData and
 * read back through a fresh loadFromDB, so the value posted after a fetch is the stored one, not
 * the raw response. Each source is unplugged inside its own callback so it is handled once.
 */
package com.jalvatro.sdk.job

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import timber.log.Timber
import unnamed.apiErrorMessage

/**
 * API Caching Task
 *
 * 检查本地数据是否存在缓存，
 * 如果有，直接返回给前端，
 * 若 shouldFetchNetwork 为真，进行 API interface 请求最新数据，然后进行缓存
 */
abstract class ApiCacheTask<T, R : ApiResp>(name: String = "api-cache-task") : Task<T>(name) {

    override fun doInBackground() {
        val cachedFromDB = loadFromDB()
        plug(cachedFromDB) { cached ->
            Timber.d("load pre cached: $cached")
            cached?.let { postSuccess(it) }
            // Removed before anything else so that later database updates, including the write
            // below, do not rerun this callback.
            unplug(cachedFromDB)
            if (shouldFetchNetwork(cached)) {
                val networkLiveData = invokeApi()

                plug(networkLiveData) { resp ->
                    unplug(networkLiveData)
                    resp?.let {
                        // The response's own error message is used when present; otherwise the
                        // message carries the status code, e.g. "network request error : 500".
                        if (!it.isSuccessful || it.body == null)
                            postError(JobException(it.errorMessage
                                    ?: "network request error : ${it.code}"))
                        else {
                            if (validate(it.body)) {
                                Timber.d("fetch from network: ${it.body}")
                                cacheData(it.body)
                                val cachedAfterApi = loadFromDB()
                                plug(cachedAfterApi) { newCached ->
                                    unplug(cachedAfterApi)
                                    newCached?.let {
                                        Timber.d("load new cached: $it")
                                        postSuccess(it)
                                    }
                                }
                            } else {
                                postError(JobException(it.body.apiErrorMessage()))
                            }
                        }
                    }
                }
            }
        }
    }

    // 判断是否需要从 network 更新数据
    protected abstract fun shouldFetchNetwork(result: T?): Boolean

    // 从数据库中加载数据，返回内容的 LiveData 对象
    protected abstract fun loadFromDB(): LiveData<T>

    // 将结果写入数据库
    protected abstract fun cacheData(apiResp: R)

    // 使用 API 接口请求数据
    protected abstract fun invokeApi(): LiveData<NetResp<R>>

    // api 请求成功后，检查请求到的结果是否有效
    protected abstract fun validate(apiResp: R): Boolean
}

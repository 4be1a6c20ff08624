/*
 * Runs an API call in the background, checks the response and stores it, then reports success with
 * no value once the data is cached. Subclasses supply the call, the check and the storing.
 */
package com.jalvatro.sdk.job

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import timber.log.Timber

abstract class ApiCache2Task<R : ApiResp> : SimpleTask("api cache 2 task") {

    override fun doInBackground() {
        val networkLiveData = invokeApi()

        plug(networkLiveData) { resp ->
            resp?.let {
                // Throwing here stops before cacheData and postSuccess, so failed or invalid data
                // is never stored.
                if (!it.isSuccessful || it.body == null)
                    throw JobException(it.errorMessage
                            ?: "network request error : ${it.code}")
                val apiData = it.body
                if (!validate(apiData))
                    throw JobException("API Validation Failed!")

                Timber.d("fetch from network: $apiData")
                cacheData(apiData)
                postSuccess()
            }
        }
    }

    // 将结果写入数据库
    protected abstract fun cacheData(apiResp: R)

    // 使用 API 接口请求数据
    protected abstract fun invokeApi(): LiveData<NetResp<R>>

    // api 请求成功后，检查请求到的结果是否有效
    protected abstract fun validate(apiResp: R): Boolean
}

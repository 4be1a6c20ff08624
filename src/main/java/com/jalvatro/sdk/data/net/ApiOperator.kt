/*
 * Turns one API call into a LiveData stream of ApiOperation. execute posts loading, runs invokeApi
 * on the network executor, then on the main thread maps each response to success or error.
 * Subclasses supply the call, the validity check for a successful body, and the mapping to the
 * resource type. Every update passes through setResultValue.
 */
package com.jalvatro.sdk.data.net

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.os.Handler
import android.os.Looper

import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.job.TBExecutors

import unnamed.apiErrorMessage
import unnamed.equals

/**
 * 一个通用的处理网络请求响应为页面数据的类，虽然存在 map 操作符，但本类的存在，可封装请求异常处理或重试操作
 */
abstract class ApiOperator<ResourceType, ResponseType : ApiResp> {

    private val result = MediatorLiveData<ApiOperation<ResourceType>>()

    fun execute(): LiveData<ApiOperation<ResourceType>> {
        setResultValue(ApiOperation.loading())
        TBExecutors.networkIO.execute {
            val data = invokeApi()
            // addSource is posted to the main thread here, and each call registers a new source.
            Handler(Looper.getMainLooper()).post { result.addSource(data) { response ->
                if (response != null) {
                    if (response.isSuccessful) {
                        // validate and responseToResource run on the main thread inside the source
                        // observer. A body that fails validate becomes an error carrying its
                        // apiErrorMessage.
                        if (validate(response.body!!)) {
                            setResultValue(ApiOperation.success(responseToResource(response.body)))
                        } else {
                            setResultValue(ApiOperation.error(response.body.apiErrorMessage()))
                        }
                    } else {
                        // For example, a failed response with no errorMessage and code 500 gives
                        // the message "network request error : 500".
                        setResultValue(ApiOperation.error(response.errorMessage ?: "network request error : ${response.code}"))
                    }
                }
            } }
        }
        return result
    }

    protected abstract fun validate(apiResp: ResponseType): Boolean

    protected abstract fun responseToResource(response: ResponseType): ResourceType

    protected abstract fun invokeApi() : LiveData<NetResp<ResponseType>>

    /**
     * Drops a value equal to the current one. postValue delivers on the main thread, so this can
     * be called from any thread.
     */
    internal fun setResultValue(newValue: ApiOperation<ResourceType>) {
        if (!result.value.equals(newValue)) {
            result.postValue(newValue)
        }
    }
}

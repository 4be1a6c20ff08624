/*
 * Lets Retrofit interface methods return LiveData<NetResp<T>>. get accepts only that return shape
 * and hands back an adapter that knows T. Each adapted LiveData enqueues its Call when it first
 * becomes active, then posts one NetResp built from either the response or the failure.
 */
package com.jalvatro.sdk.data.net.calladapter

import android.arch.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapts an API method returning LiveData<NetResp<T>>: the call is sent when the LiveData first
 * becomes active and its outcome is posted once.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for methods that do not
        // return LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null
        val respType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Any other shape fails here with IllegalArgumentException when Retrofit builds the
        // method. For LiveData<NetResp<User>>, User is the type Retrofit parses the body into.
        require(getRawType(respType) == NetResp::class.java && respType is ParameterizedType) { "type must be NetResp<T>" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, respType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<NetResp<R>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<NetResp<R>> = object : LiveData<NetResp<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // onActive runs every time the first observer arrives, so this flag keeps the call
                // from being enqueued again, since a Retrofit Call can run only once.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        // postValue works from whichever thread the callback runs on.
                        override fun onResponse(call: Call<R>, response: Response<R>) = postValue(NetResp(response))

                        override fun onFailure(call: Call<R>, t: Throwable) = postValue(NetResp(t))
                    })
                }
            }
        }
    }
}

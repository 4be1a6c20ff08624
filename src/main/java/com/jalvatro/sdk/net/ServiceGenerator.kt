/*
 * Keeps the one Retrofit client that services are built from, in step with NetConfig: on creation
 * and whenever NetConfig notifies, the client is rebuilt from the current base URL and converter
 * factory, with a body-level logging interceptor added.
 */
package com.jalvatro.sdk.net

import java.util.Observable
import java.util.Observer

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Restful
 */
class ServiceGenerator private constructor() : Observer {

    private val okhttpClient: OkHttpClient = OkHttpClient.Builder().build()
    private var client: Retrofit = Retrofit.Builder().baseUrl("http://example.com/").build()

    init {
        NetConfig.instance.addObserver(this)
        updateClient()
    }

    fun <T> generate(service: Class<T>): T {
        return client.create(service)
    }

    private fun updateClient() {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val config = NetConfig.instance
        // The interceptor goes onto a fresh builder of okhttpClient, which itself never changes,
        // so each rebuild has exactly one logging interceptor.
        client = client.newBuilder()
                .baseUrl(config.baseUrl)
                .client(okhttpClient.newBuilder().addInterceptor(logging).build())
                .addConverterFactory(config.converterFactory)
                .build()
    }

    override fun update(observable: Observable, o: Any?) {
        updateClient()
    }

    companion object {

        /**
         * 对应NetConfig
         * 使用时，包含本文件则自动初始化一个实例
         */
        val instance: ServiceGenerator = ServiceGenerator()
    }
}

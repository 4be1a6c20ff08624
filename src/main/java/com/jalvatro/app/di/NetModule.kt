/*
 * Network Dagger module: it builds a singleton Retrofit on an OkHttp client, with Gson parsing and
 * call adapters for Observable and LiveData return types. From that Retrofit it creates the
 * singleton Api and TBApi services. The base URL comes from TBSDKConfig.serverUrl(), so both
 * services share one host.
 */
package com.jalvatro.app.di

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jalvatro.app.data.net.Api
import com.jalvatro.app.tbsdk.TBSDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.calladapter.LiveDataCallAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule {

    @Provides
    @Singleton
    fun retrofit(gson: Gson,
                 client: OkHttpClient): Retrofit {
        // Retrofit tries call adapter factories in the order added: Observable returns such as
        // getBanners go to RxJava2, and LiveData returns fall through to the second factory.
        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(TBSDKConfig.serverUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
        return retrofit
    }

    /**
     * Unscoped, so each request builds a new client, yet the singleton Retrofit holds only the one
     * it first received.
     */
    @Provides
    fun okhttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // NONE level keeps request URLs, including the api_key query value, and bodies out of the log.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
        return client
    }

    /**
     * Retrofit builds a proxy implementation from the interface's annotations, and singleton scope
     * keeps one per component.
     */
    @Provides
    @Singleton
    fun api(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    @Provides
    @Singleton
    fun tbApi(retrofit: Retrofit): TBApi {
        return retrofit.create(TBApi::class.java)
    }

}

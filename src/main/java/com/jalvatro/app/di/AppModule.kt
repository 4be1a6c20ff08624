/*
 * Root Dagger module around the App instance. It exposes App and Context, DAOs read from App, a
 * Gson and the SDKConfig. Through its includes it also pulls in the view-model, network and
 * account bindings.
 */
package com.jalvatro.app.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalvatro.app.App
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.app.tbsdk.TBSDKConfig
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ViewModelModule::class, NetModule::class, AccountModule::class])
class AppModule(private val app: App) {

    @Provides
    @Singleton
    fun app() = app

    @Provides
    @Singleton
    fun context(): Context = app

    /**
     * Unscoped, so each injection gets a new default Gson, but the singleton Retrofit keeps the
     * one it first received.
     */
    @Provides
    fun gson(): Gson {
        val gson = GsonBuilder()
                .create()
        return gson
    }

    /**
     * Unscoped, so each request reads the DAO from app again.
     */
    @Provides
    fun serverDao(): ServerDAO {
        return app.serverDao
    }

    @Provides
    fun imageDao(): ImageDAO {
        return app.imageDAO
    }

    /**
     * Binds SDKConfig to a new TBSDKConfig on each injection, built with the singleton
     * CleenAccountManager.
     */
    @Provides
    fun tbsdkconfig(context: Context, cleenAccountManager: CleenAccountManager): SDKConfig {
        return TBSDKConfig(context, cleenAccountManager)
    }

}

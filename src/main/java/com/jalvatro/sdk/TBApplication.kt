package com.jalvatro.sdk

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.di.DaggerTBSDKComponent
import com.jalvatro.sdk.di.TBInjector
import com.jalvatro.sdk.di.module.QiNiuModule
import com.jalvatro.sdk.di.module.TBSDKModule
import dagger.android.support.DaggerApplication
import timber.log.Timber

/**
 * The SDK's Application base: the app's component injects sdkConfig (in super.onCreate), then the
 * SDK's own component fills TBInjector, whose DAOs the app's component hands on.
 */
abstract class TBApplication : DaggerApplication() {

    internal lateinit var sdkConfig: SDKConfig

    lateinit var serverDao: ServerDAO

    lateinit var imageDAO: ImageDAO

    override fun onCreate() {
        System.loadLibrary("TBThemePageGenerator")
        System.loadLibrary("jalvatro")
        super.onCreate()
        if (sdkConfig.debug()) Timber.plant(Timber.DebugTree())
        DaggerTBSDKComponent.builder()
            .tBSDKModule(TBSDKModule(this))
            .qiNiuModule(QiNiuModule())
            .build()
            .inject(TBInjector)
        serverDao = TBInjector.serverDAO
        imageDAO = TBInjector.imageDAO
        registerActivityLifecycleCallbacks(TBActivityMonitor)
    }
}

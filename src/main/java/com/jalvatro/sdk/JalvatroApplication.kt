/*
 * Base Application for host apps. It initializes JalvatroSDK with the subclass's sdkConfig() on
 * create and deinitializes it on terminate. It also exposes a Dagger component that is built on
 * first access from the two SDK modules.
 */
package com.jalvatro.sdk

import android.app.Application
import com.jalvatro.sdk.config.SDKConfig

abstract class JalvatroApplication : Application() {

    /**
     * Kotlin's default lazy is synchronized, so every caller shares one component.
     */
    private val appComponentLazy: Lazy<TBSdkComponent> = lazy {
        DaggerTBSdkComponent.builder()
                .tBApplicationModule(TBApplicationModule(this))
                .tBRoomModule(TBRoomModule(this))
                .build()
    }

    val appComponent: TBSdkComponent get() = appComponentLazy.value

    override fun onCreate() {
        super.onCreate()

        JalvatroSDK.getInstance().initialize(this, sdkConfig())
    }

    override fun onTerminate() {
        super.onTerminate()
        JalvatroSDK.getInstance().deinitialize()
    }

    /**
     * @return SDKConfig used to initialize the SDK
     */
    abstract fun sdkConfig(): SDKConfig
}

/*
 * The order in onCreate matters. Native libraries load first, super.onCreate injects the app's
 * members, the SDK component then fills TBInjector and its DAOs are copied out, and the activity
 * monitor is registered last. Activity and service injection tries the app's injector first and
 * falls back to the SDK's.
 */
package com.jalvatro.sdk

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.di.DaggerTBSDKComponent
import com.jalvatro.sdk.di.TBInjector
import com.jalvatro.sdk.di.module.QiNiuModule
import com.jalvatro.sdk.di.module.TBSDKModule
import android.app.Activity
import android.app.Service
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerApplication
import timber.log.Timber
import javax.inject.Provider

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
        // sdkConfig is lateinit and set only inside super.onCreate, so this read must stay after
        // it.
        if (sdkConfig.debug()) Timber.plant(Timber.DebugTree())
        DaggerTBSDKComponent.builder()
            .tBSDKModule(TBSDKModule(this))
            .qiNiuModule(QiNiuModule())
            .build()
            .inject(TBInjector)
        // These can be read only after inject has filled TBInjector.
        serverDao = TBInjector.serverDAO
        imageDAO = TBInjector.imageDAO
        registerActivityLifecycleCallbacks(TBActivityMonitor)
    }

    // The SDK's activities and services are bound in the SDK's component, not in the app's:
    // what the app's injector doesn't know goes on to TBInjector's.
    override fun activityInjector() = orSdk(super.activityInjector()) { TBInjector.sdk_activityInjector }

    override fun serviceInjector() = orSdk(super.serviceInjector()) { TBInjector.sdk_serviceInjector }

    /**
     * The map answers every class with the same provider and lists no entries, so dispatch never
     * finds a class unbound. The injector first tries the app's maybeInject and, when that binds
     * nothing, the SDK's inject. The sdk lambda is evaluated only at injection, after onCreate has
     * filled TBInjector.
     */
    private fun <T> orSdk(app: DispatchingAndroidInjector<T>, sdk: () -> DispatchingAndroidInjector<T>) =
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector<T>(
            object : AbstractMap<Class<out T>, Provider<AndroidInjector.Factory<out T>>>() {
                override val entries get() = emptySet<Map.Entry<Class<out T>, Provider<AndroidInjector.Factory<out T>>>>()
                override fun get(key: Class<out T>) = Provider<AndroidInjector.Factory<out T>> {
                    AndroidInjector.Factory<T> { AndroidInjector<T> { if (!app.maybeInject(it)) sdk().inject(it) } }
                }
            })
}

/*
 * Dagger module that supplies the application, a general Executor and a SingleThreadExecutor.
 */
package com.jalvatro.sdk

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
class TBApplicationModule(private val application: JalvatroApplication) {

    @Provides
    fun providersTBApplication(): JalvatroApplication {
        return application
    }

    @Provides
    fun providersExecutor(): Executor {
        // This provider has no scope, so each injection point receives its own new cached pool.
        return Executors.newCachedThreadPool()
    }

    @Provides
    fun providersSingleThreadExecutor(): SingleThreadExecutor {
        return SingleThreadExecutor()
    }
}

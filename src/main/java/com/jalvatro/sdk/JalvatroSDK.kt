package com.jalvatro.sdk

import android.content.Context
import com.jalvatro.sdk.config.SDKConfig

/**
 * The G1/G2 entry point of the SDK, with the members the built code uses: the config the host
 * application hands over in initialize (JalvatroApplication.onCreate), read by the request bodies.
 * The G3 program keeps its config in TBApplication instead.
 */
class JalvatroSDK private constructor() {

    lateinit var sdkConfig: SDKConfig

    /**
     * The counterpart of initialize (JalvatroApplication.onTerminate): the SDK holds no service,
     * thread or file to release, and the config stays readable.
     */
    fun deinitialize() {
    }

    fun initialize(context: Context, sdkConfig: SDKConfig) {
        this.sdkConfig = sdkConfig
    }

    companion object {
        private val instance = JalvatroSDK()

        fun getInstance() = instance
    }
}

package com.jalvatro.sdk.ext

import com.jalvatro.sdk.JalvatroSDK

/**
 * The SDK's debug switch from the config the host handed to JalvatroSDK.initialize.
 */
fun isDebugMode(): Boolean = JalvatroSDK.getInstance().sdkConfig.debug()

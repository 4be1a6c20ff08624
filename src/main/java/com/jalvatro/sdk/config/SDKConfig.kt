/*
 * Abstract getters that the host app implements to hand its configuration to the SDK. Nothing here
 * stores values, checks them or caches what the host returns, so every call reaches the host's
 * implementation again.
 */
package com.jalvatro.sdk.config

/**
 * What the host app tells the SDK: its keys and signed-in user, the REST server and the WeChat
 * payment account.
 */
abstract class SDKConfig {
    abstract fun appConfig(): AppConfig
    abstract fun restServerConfig(): RESTServerConfig
    abstract fun wechatConfig(): WechatConfig
    abstract fun debug(): Boolean
}

abstract class AppConfig {
    abstract fun appKey(): String
    abstract fun storeKey(): String
    abstract fun authToken(): String
    abstract fun userId(): Long
    abstract fun sdkVersion(): String
    abstract fun appVersion(): String
    abstract fun channel(): String
    abstract fun amplitudeKey(): String
    abstract fun appLogo(): AppLogo

    /** image: path of the logo file drawn on the album pages. */
    class AppLogo(val image: String)
}

/**
 * Settings for WeChat payment, each supplied by the host as a plain string.
 */
abstract class WechatConfig {
    abstract fun appID(): String
    abstract fun mchID(): String
    abstract fun mchKey(): String
    abstract fun notifyUrl(): String
    abstract fun packageValue(): String
}

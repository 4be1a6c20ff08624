/*
 * Supplies the SDK with app, REST and WeChat settings. Each override builds a new config object on
 * every call, so values such as the auth token and user id are read from CleenAccountManager at
 * the moment the SDK asks.
 */
package com.jalvatro.app.tbsdk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.config.AppConfig
import com.jalvatro.sdk.config.RESTServerConfig
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.config.WechatConfig
import java.io.File

/**
 * The app's SDK settings. The REST server is the system property "jalvatro.server.url" when set
 * (tests and the start point it at the local server), else the server the app names.
 */
class TBSDKConfig(private val context: Context, private val cleenAccountManager: CleenAccountManager) : SDKConfig() {

    companion object {
        fun serverUrl(): String = System.getProperty("jalvatro.server.url") ?: "https://dashboard.example/"
    }

    override fun appConfig() = object : AppConfig() {
        override fun appKey() = "YOUR_JALVATRO_APP_KEY"
        override fun storeKey() = "YOUR_JALVATRO_STORE_KEY"
        // When logged out, the token is empty and the user id falls back to the fake user's id, so
        // the SDK still gets a value without a login.
        override fun authToken() = cleenAccountManager.authToken ?: ""
        override fun userId() = cleenAccountManager.loginUser?.id ?: CleenAccountManager.fakeCleenUser.id
        override fun sdkVersion() = "8"
        // For versionName 1.2.0 this sends "android 1.2.0".
        override fun appVersion() = "android " + context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Read from the application meta-data in the manifest; an app without that entry reports
        // an empty channel.
        override fun channel() = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        override fun amplitudeKey() = "YOUR_AMPLITUDE_API_KEY"
        override fun appLogo() = AppLogo(File(context.filesDir, "logo.png").path)
    }

    override fun restServerConfig() = object : RESTServerConfig() {
        override fun baseUrl() = serverUrl()
    }

    override fun wechatConfig() = object : WechatConfig() {
        override fun appID() = "YOUR_WECHAT_APP_ID"
        override fun mchID() = "YOUR_WECHAT_MCH_ID"
        override fun mchKey() = "YOUR_WECHAT_MCH_KEY"
        // The server url is joined to the path as it stands, so it must end with a slash, as the
        // default does.
        override fun notifyUrl() = serverUrl() + "api/v1/payments/wechat_notify"
        override fun packageValue() = "Sign=WXPay"
    }

    /**
     * True for builds marked debuggable in the manifest.
     */
    override fun debug() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

/*
 * One eagerly created instance holds the config and REST client set by the instance initialize.
 * Until that call, reading sdkConfig or restAPI throws, and so does isUserLogin, which reads the
 * config. The companion's static functions are thin forwards: the static initialize and
 * launchJalvatro hand over to Jalvatro, and setAppLogo stores the logo on the instance.
 */
package com.jalvatro.sdk

import android.app.Activity
import android.content.Context
import com.jalvatro.sdk.action.OpenAlbumAction
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.model.AppLogo
import com.jalvatro.sdk.photos.Asset
import com.jalvatro.sdk.services.RetrofitService

/**
 * The older entry point of the SDK, with the members the built code uses: the config the host
 * application hands over in initialize (JalvatroApplication.onCreate), read by the request bodies.
 * The current program keeps its config in TBApplication instead.
 */
class JalvatroSDK private constructor() {

    lateinit var sdkConfig: SDKConfig

    /**
     * The counterpart of initialize (JalvatroApplication.onTerminate): the SDK holds no service,
     * thread or file to release, and the config stays readable.
     */
    fun deinitialize() {
    }

    /**
     * Must run before any use of sdkConfig or restAPI. A second call replaces both the config and
     * the client.
     */
    fun initialize(context: Context, sdkConfig: SDKConfig) {
        this.sdkConfig = sdkConfig
        // Only the application context is kept, so the client doesn't hold on to an activity
        // passed in as context.
        restAPI = RetrofitService(context.applicationContext)
    }

    /**
     * The older REST client: the server of the config (restServerConfig().baseUrl(), in the app
     * TBSDKConfig.serverUrl(), the server of the current NetModule), made in initialize.
     */
    lateinit var restAPI: RetrofitService

    /**
     * Opens a saved album of the older (DBFlow) store in its book editor (JalvatroActivity), as
     * OpenAlbumAction does; an id that names no saved album opens nothing.
     */
    fun openAlbum(activity: Activity, albumId: String) {
        val album = AlbumManager.getInstance().getAlbumBy(albumId) ?: return
        // A saved album must carry its product; a null one throws here.
        OpenAlbumAction(activity, album.product!!, albumId).perform()
    }

    /**
     * The logo the oldest host set with setAppLogo: the image shown on screen and the one printed.
     */
    var appLogo: AppLogo? = null

    companion object {
        /**
         * Created with the companion, so every getInstance call returns this one object.
         */
        private val instance = JalvatroSDK()

        fun getInstance() = instance

        /** The id of the shopping cart item a saved book broadcast carries (broadcastBookSaved). */
        const val OUT_EXTRA_SHOPPING_CART_ITEM_ID = "com.jalvatro.sdk.OUT_EXTRA_SHOPPING_CART_ITEM_ID"

        /**
         * The oldest start of the SDK (SplashActivity): the same start as the current program's
         * (Jalvatro.init: the OpenCV library is fetched in the background when missing). The oldest
         * app key is not used; the key the requests send comes from the host's SDKConfig.
         */
        @JvmStatic
        fun initialize(appKey: String, context: Context) {
            Jalvatro.init(context)
        }

        @JvmStatic
        fun setAppLogo(displayPath: String, printPath: String) {
            // Each call replaces any earlier logo with a new object.
            instance.appLogo = AppLogo().apply {
                setDisplayPath(displayPath)
                setPrintPath(printPath)
            }
        }

        /**
         * The oldest way to open the book editor on picked photos: a new book of the product
         * productId (sku names the same product). Without a (numeric) product id the editor gets none
         * (-1) and the choice is left to it. Every caller passes null as options, which is not
         * used; the application is the host's.
         */
        @JvmStatic
        fun launchJalvatro(context: Context, assets: ArrayList<Asset>, application: Context,
                           options: Any?, productId: String?, sku: String?) {
            // A productId of "42" gives 42, while null or "abc" gives -1. The photos go over as
            // their originPath values, in the list's order.
            Jalvatro.createAlbum(context, productId?.toLongOrNull() ?: -1L, assets.map { it.originPath })
        }
    }
}

/** Whether a user is signed in: the host hands the SDK the session token through its config. */
fun isUserLogin() = JalvatroSDK.getInstance().sdkConfig.appConfig().authToken().isNotEmpty()

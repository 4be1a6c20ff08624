package com.jalvatro.app

import android.content.Context
import android.support.multidex.MultiDex
import android.support.v7.app.AppCompatDelegate

import com.crashlytics.android.Crashlytics
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.MQGlideImageLoader4
import com.meiqia.meiqiasdk.imageloader.MQImage
import com.meiqia.meiqiasdk.util.MQConfig
import com.jalvatro.app.data.net.Api
import com.jalvatro.app.di.AccountModule
import com.jalvatro.app.di.AppComponent
import com.jalvatro.app.di.AppModule
import com.jalvatro.app.di.DaggerAppComponent
import com.jalvatro.app.di.NetModule
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.commonutils.ext.copyAsset
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.services.RetrofitService
import com.jalvatro.sdk.services.domain.Product
import com.jalvatro.sdk.services.domain.PromotionDetail
import com.umeng.commonsdk.UMConfigure

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import java.io.File

class App : TBApplication() {

  override protected fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    val component: AppComponent = DaggerAppComponent.builder()
        .appModule(AppModule(this))
        .accountModule(AccountModule())
        .netModule(NetModule())
        .build()
    return component
  }

  lateinit var api: Api

  /**
   * The app state the older screens share through App.getInstance(): the product picked
   * in the product list (HomeFragment), whether the SDK was opened from the list or from the
   * product intro, the promotion code picked in the promotion list and a promotion that the next
   * checkout applies once.
   */
  var currentProduct: Product? = null
  @JvmField var productSelected = false
  @JvmField var fromProductIntro = false
  @JvmField var promoCode: String? = null
  var promo: PromotionDetail? = null

  /**
   * The SDK's REST client (JalvatroSDK.restAPI, made when the SDK is initialized) that the oldest
   * screens call through the app.
   */
  val service: RetrofitService
    get() = JalvatroSDK.getInstance().restAPI

  companion object {
    private lateinit var instance: App

    /**
     * The running application; set when it is created, before any activity starts.
     */
    @JvmStatic fun getInstance() = instance
  }

  override fun attachBaseContext(base: Context?) {
    super.attachBaseContext(base)
    // MultiDex must be installed before any class from a secondary dex is touched, so this runs
    // right after the base context is attached.
    MultiDex.install(this)
  }

  override fun onCreate() {
    instance = this
    super.onCreate()
    UMConfigure.setLogEnabled(true)
    // The logo asset is copied once into internal storage; later launches reuse the existing file.
    val logoPath = File(filesDir, "logo.png")
    if (!logoPath.exists()) {
      copyAsset("logo.png", logoPath)
    }

    initMeiQia()
    // VectorDrawable 支持
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  private fun initMeiQia() {
    // Init failure is logged and shown as a toast; success needs no action here.
    MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", object : OnInitCallback {
      override fun onSuccess(clientId: String) {

      }

      override fun onFailure(code: Int, message: String) {
        Crashlytics.logException(IllegalStateException("MeiQia init error: $message"))
        toast("客服系统暂时不可用：$message")
      }
    })

    // The image loader is set after init is started, and that does not wait for the init callback.
    MQImage.setImageLoader(MQGlideImageLoader4())
  }

}

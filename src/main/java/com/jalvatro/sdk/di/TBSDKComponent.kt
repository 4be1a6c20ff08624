/*
 * Dagger component that builds the SDK object graph from the Android injection modules, the SDK
 * and Qiniu modules, and one nested Module per injected activity or service. Extending
 * AndroidInjector<TBInjector> gives it inject(TBInjector), next to the explicit Worker method.
 */
package com.jalvatro.sdk.di

import androidx.work.Worker

import com.jalvatro.sdk.di.module.QiNiuModule
import com.jalvatro.sdk.di.module.TBSDKModule
import com.jalvatro.sdk.ui.address.AddressActivity
import com.jalvatro.sdk.ui.album.editor.BookActivity
import com.jalvatro.sdk.ui.album.preview.PreviewActivity
import com.jalvatro.sdk.ui.checkout.CheckoutActivity
import com.jalvatro.sdk.ui.phonecase.PhoneCaseEditorActivity
import com.jalvatro.sdk.ui.photoprint.PhotoPrintActivity
import com.jalvatro.sdk.ui.promotion.PromotionActivity
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity
import com.jalvatro.sdk.ui.upload.UploadActivity
import com.jalvatro.sdk.ui.upload.UploadService

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * Each listed screen or service contributes its own nested Module. An activity that is not listed
 * here has no binding for AndroidInjection to dispatch to.
 */
@Component(modules = [
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    TBSDKModule::class,
    QiNiuModule::class,
    PreviewActivity.Module::class,
    ShoppingCartActivity.Module::class,
    AddressActivity.Module::class,
    CheckoutActivity.Module::class,
    PromotionActivity.Module::class,
    UploadActivity.Module::class,
    UploadService.Module::class,
    BookActivity.Module::class,
    PhoneCaseEditorActivity.Module::class,
    PhotoPrintActivity.Module::class
])
interface TBSDKComponent : AndroidInjector<TBInjector>{

    /**
     * WorkManager creates Worker instances itself, and none of the listed modules covers Worker,
     * so workers are injected through this separate method.
     */
    fun inject(worker: Worker)
}

/*
 * Process-wide holder for the Dagger dispatching injectors and for shared SDK services, so code
 * that Dagger does not construct can reach them. Every property is lateinit and nothing here
 * assigns it. It must be set before it is first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.jalvatro.sdk.di

import android.app.Activity
import android.app.Fragment
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider

import com.qiniu.android.storage.UploadManager
import com.jalvatro.sdk.TBActivityMonitor
import com.jalvatro.sdk.data.repo.ServerRepo
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.qiniu.token.QiNiuToken

import dagger.android.DispatchingAndroidInjector

object TBInjector {

    /**
     * There is one injector per Android component kind, matching the bindings that
     * AndroidInjectionModule and AndroidSupportInjectionModule provide. Support-library fragments
     * get their own injector, separate from framework fragments.
     */
    lateinit var sdk_activityInjector: DispatchingAndroidInjector<Activity>
    lateinit var sdk_serviceInjector: DispatchingAndroidInjector<Service>
    lateinit var sdk_broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>
    lateinit var sdk_contentProviderInjector: DispatchingAndroidInjector<ContentProvider>
    lateinit var sdk_fragmentInjector: DispatchingAndroidInjector<Fragment>
    lateinit var sdk_supportFragmentInjector: DispatchingAndroidInjector<android.support.v4.app.Fragment>

    /**
     * Room DAOs, shared so that screens and services use the same database access objects.
     */
    lateinit var albumDAO: AlbumDAO
    lateinit var imageDAO: ImageDAO
    lateinit var serverDAO: ServerDAO
    lateinit var shoppingDAO: ShoppingDAO

    /**
     * Token source and UploadManager for the Qiniu storage client, used together when uploading
     * files.
     */
    lateinit var qiNiuToken: QiNiuToken
    lateinit var uploadManager: UploadManager

    lateinit var serverRepo: ServerRepo
    lateinit var activityMonitor: TBActivityMonitor
}

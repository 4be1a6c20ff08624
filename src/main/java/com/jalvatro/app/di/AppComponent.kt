/*
 * Root Dagger component that injects App and, through AndroidInjector, the framework and support
 * types registered with it. AndroidInjectionModule and AndroidSupportInjectionModule supply the
 * injector maps. AppModule brings in the view-model, network and account modules through its
 * includes. Each listed screen's nested Module joins this one graph.
 */
package com.jalvatro.app.di

import com.jalvatro.app.App
import com.jalvatro.app.ui.albumimages.grid.AlbumImagesGridActivity
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImagesViewPagerActivity
import com.jalvatro.app.ui.albuminfo.AlbumInfoActivity
import com.jalvatro.app.ui.comment.CommentActivity
import com.jalvatro.app.ui.followers.FollowersActivity
import com.jalvatro.app.ui.followingusers.FollowingUsersActivity
import com.jalvatro.app.ui.home.HomeActivity
import com.jalvatro.app.ui.login.LoginActivity
import com.jalvatro.app.ui.notificationcenter.NotificationCenterActivity
import com.jalvatro.app.ui.order.OrderActivity
import com.jalvatro.app.ui.previewalbum.PreviewAlbumActivity
import com.jalvatro.app.ui.product.ProductActivity
import com.jalvatro.app.ui.register.RegisterActivity
import com.jalvatro.app.ui.settings.SettingsActivity
import com.jalvatro.app.ui.user.UserActivity

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * AppModule takes the App in its constructor, so the builder must be handed an AppModule instance
 * before build. A screen module left out of this list leaves its bindings out of the graph.
 */
@Component(modules = [
    (AndroidInjectionModule::class),
    (AndroidSupportInjectionModule::class),
    (AppModule::class),
    (HomeActivity.Module::class),
    (LoginActivity.Module::class),
    (AlbumInfoActivity.Module::class),
    (CommentActivity.Module::class),
    (UserActivity.Module::class),
    (FollowingUsersActivity.Module::class),
    (FollowersActivity.Module::class),
    (NotificationCenterActivity.Module::class),
    (PreviewAlbumActivity.Module::class),
    (RegisterActivity.Module::class),
    (OrderActivity.Module::class),
    (AlbumImagesViewPagerActivity.Module::class),
    (AlbumImagesGridActivity.Module::class),
    (ProductActivity.Module::class),
    (SettingsActivity.Module::class)
])
@Singleton
interface AppComponent : AndroidInjector<App>

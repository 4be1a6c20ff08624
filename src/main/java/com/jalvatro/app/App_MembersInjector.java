/*
 * Fills the injectable members of an App instance from eight providers given at construction. Five
 * platform component dispatchers are set through the shared DaggerApplication member injector,
 * which then marks the instance as injected. The support-library fragment dispatcher goes through
 * the support variant of that injector. Last, an SDKConfig and an Api are pulled from their
 * providers and passed to the App's setters. Providers are only stored by the constructor and are
 * queried inside injectMembers, so every call to injectMembers asks each provider again.
 */
package com.jalvatro.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.jalvatro.app.data.net.Api;
import com.jalvatro.sdk.config.SDKConfig;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    /**
     * Every provider field is final, set once in the constructor and read only by injectMembers.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final
    Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final
    Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider;

    private final Provider<SDKConfig> sdkConfigProvider;

    private final Provider<Api> apiProvider;

    public App_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
            Provider<SDKConfig> sdkConfigProvider,
            Provider<Api> apiProvider) {
        // Each assert checks only when assertions are enabled at runtime; otherwise a null
        // provider is stored as is.
        assert activityInjectorProvider != null;
        this.activityInjectorProvider = activityInjectorProvider;
        assert broadcastReceiverInjectorProvider != null;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        assert fragmentInjectorProvider != null;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        assert serviceInjectorProvider != null;
        this.serviceInjectorProvider = serviceInjectorProvider;
        assert contentProviderInjectorProvider != null;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        assert supportFragmentInjectorProvider != null;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        assert sdkConfigProvider != null;
        this.sdkConfigProvider = sdkConfigProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor and does nothing but build
     * the injector, so either entry point gives the same result.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjectorProvider,
            Provider<SDKConfig> sdkConfigProvider,
            Provider<Api> apiProvider) {
        return new App_MembersInjector(
                activityInjectorProvider,
                broadcastReceiverInjectorProvider,
                fragmentInjectorProvider,
                serviceInjectorProvider,
                contentProviderInjectorProvider,
                supportFragmentInjectorProvider,
                sdkConfigProvider,
                apiProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null target is rejected before any provider is touched, so no provider is queried for
        // a call that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider);
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider);
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider);
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider);
        // Runs after the five dispatcher fields are assigned and before the support fragment
        // dispatcher and the App's own setters.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector
                .injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
        // get() runs here once per injection, so the App keeps whatever objects the providers
        // yield at this moment; if a provider returns a new object per call, a second
        // injectMembers replaces the earlier one.
        instance.setSdkConfig$jalvatro_sdk_release(sdkConfigProvider.get());
        instance.setApi(apiProvider.get());
    }
}

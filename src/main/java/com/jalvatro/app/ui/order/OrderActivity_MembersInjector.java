/*
 * Injects an OrderActivity in a fixed order. Two fragment-injector dispatchers go into the
 * DaggerAppCompatActivity base class first. Then the activity's view model, SDK configuration,
 * WeChat payment object and older Alipay object are set through its setters. A component holds one
 * instance, built through create with six providers, and reuses it for every OrderActivity it
 * injects.
 */
package com.jalvatro.app.ui.order;

import android.support.v4.app.Fragment;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.payment.alipay.AlipayOld;
import com.jalvatro.sdk.payment.wechat.WechatPay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  /**
   * Dispatcher for support-library fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatcher for platform android.app.Fragment instances; the base class keeps it apart from the
   * support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OrderViewModel> viewModelProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<WechatPay> wechatPayProvider;

  private final Provider<AlipayOld> alipayOldProvider;

  /**
   * Parameter order matters to callers: the six providers are positional and two share the
   * DispatchingAndroidInjector type, so swapping the fragment dispatchers would still compile.
   */
  public OrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrderViewModel> viewModelProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<WechatPay> wechatPayProvider,
      Provider<AlipayOld> alipayOldProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
    assert wechatPayProvider != null;
    this.wechatPayProvider = wechatPayProvider;
    assert alipayOldProvider != null;
    this.alipayOldProvider = alipayOldProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrderViewModel> viewModelProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<WechatPay> wechatPayProvider,
      Provider<AlipayOld> alipayOldProvider) {
    return new OrderActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        sdkConfigProvider,
        wechatPayProvider,
        alipayOldProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // Rejecting null here keeps the setters below from being called on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the activity's own setters, so a setter can already
    // rely on them.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each setter gets a fresh get() from its provider; whether instances are shared depends on
    // each binding's scope.
    instance.setViewModel(viewModelProvider.get());
    instance.setSdkConfig(sdkConfigProvider.get());
    instance.setWechatPay(wechatPayProvider.get());
    // With no null check, a provider returning null passes that null straight into setAlipayOld.
    instance.setAlipayOld(alipayOldProvider.get());
  }
}

/*
 * Populates a CheckoutInfoFragment's injectable members. It first sets the child-fragment injector
 * expected by the DaggerFragment base, then the checkout view model, the SDK configuration and the
 * WeChat and Alipay payment handlers. The five providers are held for the injector's lifetime, and
 * each injectMembers call resolves four of them once apiece.
 */
package com.jalvatro.sdk.ui.checkout;

import android.support.v4.app.Fragment;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.payment.alipay.AlipayOld;
import com.jalvatro.sdk.payment.wechat.WechatPay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CheckoutInfoFragment_MembersInjector
    implements MembersInjector<CheckoutInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CheckoutViewModel> checkoutViewModelProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<WechatPay> wechatPayProvider;

  private final Provider<AlipayOld> alipayOldProvider;

  public CheckoutInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CheckoutViewModel> checkoutViewModelProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<WechatPay> wechatPayProvider,
      Provider<AlipayOld> alipayOldProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.checkoutViewModelProvider = checkoutViewModelProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.wechatPayProvider = wechatPayProvider;
    this.alipayOldProvider = alipayOldProvider;
  }

  public static MembersInjector<CheckoutInfoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CheckoutViewModel> checkoutViewModelProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<WechatPay> wechatPayProvider,
      Provider<AlipayOld> alipayOldProvider) {
    return new CheckoutInfoFragment_MembersInjector(
        childFragmentInjectorProvider,
        checkoutViewModelProvider,
        sdkConfigProvider,
        wechatPayProvider,
        alipayOldProvider);
  }

  @Override
  public void injectMembers(CheckoutInfoFragment instance) {
    // A null fragment is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helper is given the provider itself; the four setters below each receive one
    // value resolved during this call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The setters run in a fixed order: view model, SDK config, WechatPay, then AlipayOld. If any
    // provider throws, the setters after it are skipped and the fragment stays partly injected.
    instance.setViewModel(checkoutViewModelProvider.get());
    instance.setSdkConfig(sdkConfigProvider.get());
    instance.setWechatPay(wechatPayProvider.get());
    instance.setAlipayOld(alipayOldProvider.get());
  }
}

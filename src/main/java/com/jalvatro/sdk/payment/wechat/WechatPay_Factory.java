/*
 * Dagger factory that builds a WechatPay from the application Context and SDKConfig providers,
 * which are stored at construction and read only when get is called.
 */
package com.jalvatro.sdk.payment.wechat;

import android.content.Context;

import com.jalvatro.sdk.config.SDKConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatPay_Factory implements Factory<WechatPay> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  public WechatPay_Factory(
      Provider<Context> applicationContextProvider, Provider<SDKConfig> sdkConfigProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public WechatPay get() {
    // Each call to get asks both providers again and constructs a new WechatPay. Nothing is cached
    // in this factory.
    return new WechatPay(applicationContextProvider.get(), sdkConfigProvider.get());
  }

  public static Factory<WechatPay> create(
      Provider<Context> applicationContextProvider, Provider<SDKConfig> sdkConfigProvider) {
    return new WechatPay_Factory(applicationContextProvider, sdkConfigProvider);
  }
}

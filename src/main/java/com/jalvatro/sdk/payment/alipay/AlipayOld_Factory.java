/*
 * Dagger factory that builds a new AlipayOld on each get() call, passing it the SDKConfig supplied
 * by the held provider.
 */
package com.jalvatro.sdk.payment.alipay;

import com.jalvatro.sdk.config.SDKConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlipayOld_Factory implements Factory<AlipayOld> {
  private final Provider<SDKConfig> sdkConfigProvider;

  public AlipayOld_Factory(Provider<SDKConfig> sdkConfigProvider) {  
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public AlipayOld get() {  
    // The provider is asked on every call, not once at construction.
    return new AlipayOld(sdkConfigProvider.get());
  }

  public static Factory<AlipayOld> create(Provider<SDKConfig> sdkConfigProvider) {  
    return new AlipayOld_Factory(sdkConfigProvider);
  }
}

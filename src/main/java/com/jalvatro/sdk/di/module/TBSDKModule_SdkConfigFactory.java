/*
 * Supplies the SDKConfig by handing each request to the module's sdkConfig() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.config.SDKConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_SdkConfigFactory implements Factory<SDKConfig> {
  private final TBSDKModule module;

  public TBSDKModule_SdkConfigFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * The module is consulted on every call, with no copy kept here. A null config throws a
   * NullPointerException with the message below.
   */
  @Override
  public SDKConfig get() {
    return Preconditions.checkNotNull(
        module.sdkConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SDKConfig> create(TBSDKModule module) {
    return new TBSDKModule_SdkConfigFactory(module);
  }
}

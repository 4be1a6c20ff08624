/*
 * Supplies an OkHttpClient by handing each request to the module's okhttpClient() method.
 */
package com.jalvatro.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TBSDKModule_OkhttpClientFactory implements Factory<OkHttpClient> {
  private final TBSDKModule module;

  public TBSDKModule_OkhttpClientFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * This class does not reuse a client between calls, so any sharing is decided by the module. A
   * null client throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.okhttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(TBSDKModule module) {
    return new TBSDKModule_OkhttpClientFactory(module);
  }
}

/*
 * Builds the TBApi by pulling a Retrofit instance from its provider and passing it to the module's
 * api method. Every dependency of the Retrofit binding must therefore resolve first.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.net.TBApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TBSDKModule_ApiFactory implements Factory<TBApi> {
  private final TBSDKModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TBSDKModule_ApiFactory(TBSDKModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call queries the Retrofit provider and then the module, with no caching here. A null api
   * object throws NullPointerException.
   */
  @Override
  public TBApi get() {
    return Preconditions.checkNotNull(
        module.api(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TBApi> create(TBSDKModule module, Provider<Retrofit> retrofitProvider) {
    return new TBSDKModule_ApiFactory(module, retrofitProvider);
  }
}

/*
 * Assembles a Retrofit instance from three dependencies: a Gson, an OkHttpClient and the
 * TBApplication. Each is pulled from its own provider and passed to the module's retrofit method,
 * and the TBApi binding builds on this one.
 */
package com.jalvatro.sdk.di.module;

import com.google.gson.Gson;
import com.jalvatro.sdk.TBApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TBSDKModule_RetrofitFactory implements Factory<Retrofit> {
  private final TBSDKModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<TBApplication> tbApplicationProvider;

  public TBSDKModule_RetrofitFactory(TBSDKModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<TBApplication> tbApplicationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.tbApplicationProvider = tbApplicationProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Gson provider is queried first, then the
   * client, then the application. An exception in any of them stops the call before the module
   * runs, and a null Retrofit throws NullPointerException.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.retrofit(gsonProvider.get(), clientProvider.get(), tbApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(TBSDKModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<TBApplication> tbApplicationProvider) {
    return new TBSDKModule_RetrofitFactory(module, gsonProvider, clientProvider, tbApplicationProvider);
  }
}

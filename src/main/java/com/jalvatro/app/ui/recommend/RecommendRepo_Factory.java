/*
 * Builds a RecommendRepo on demand from providers of a ServerDAO, SDK configuration and a TBApi
 * client. Each get call draws one value from every provider and passes them straight to the
 * repository constructor, without caching the result.
 */
package com.jalvatro.app.ui.recommend;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendRepo_Factory implements Factory<RecommendRepo> {
  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<TBApi> tbApiProvider;

  public RecommendRepo_Factory(
      Provider<ServerDAO> serverDaoProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    // These asserts are active only with assertions enabled, so a null provider otherwise surfaces
    // on the first get.
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public RecommendRepo get() {
    // The argument order here is DAO, config, API, matching the RecommendRepo constructor.
    // ProductsRepo's factory puts config first, so the two factories are not interchangeable.
    return new RecommendRepo(serverDaoProvider.get(), sdkConfigProvider.get(), tbApiProvider.get());
  }

  public static Factory<RecommendRepo> create(
      Provider<ServerDAO> serverDaoProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    return new RecommendRepo_Factory(serverDaoProvider, sdkConfigProvider, tbApiProvider);
  }
}

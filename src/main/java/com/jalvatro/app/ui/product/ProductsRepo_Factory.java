/*
 * Builds a ProductsRepo on demand from three providers: SDK configuration, a ServerDAO and a TBApi
 * client. Each get call asks every provider once and passes the results straight to the repository
 * constructor, and nothing is cached here.
 */
package com.jalvatro.app.ui.product;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<TBApi> tbApiProvider;

  public ProductsRepo_Factory(
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider) {
    // These asserts are active only with assertions enabled, so otherwise a null provider fails on
    // the first get.
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public ProductsRepo get() {
    // The arguments must follow the ProductsRepo constructor's order: config, then DAO, then API.
    // RecommendRepo's factory uses a different order.
    return new ProductsRepo(sdkConfigProvider.get(), serverDaoProvider.get(), tbApiProvider.get());
  }

  public static Factory<ProductsRepo> create(
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider) {
    return new ProductsRepo_Factory(sdkConfigProvider, serverDaoProvider, tbApiProvider);
  }
}

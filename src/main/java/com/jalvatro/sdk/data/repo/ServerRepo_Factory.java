/*
 * Dagger Factory for ServerRepo. It keeps providers for the SDK config, the server DAO and the
 * API, and each get asks every provider for a value and passes the values, in that order, to a new
 * ServerRepo.
 */
package com.jalvatro.sdk.data.repo;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerRepo_Factory implements Factory<ServerRepo> {
  private final Provider<SDKConfig> sdkConfigProvider;
  private final Provider<ServerDAO> serverDAOProvider;
  private final Provider<TBApi> tbApiProvider;

  public ServerRepo_Factory(Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TBApi> tbApiProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.serverDAOProvider = serverDAOProvider;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public ServerRepo get() {
    // Nothing is resolved before this call, and every call builds a new repository. If any
    // provider throws, the repository is not built.
    return new ServerRepo(
        sdkConfigProvider.get(),
        serverDAOProvider.get(),
        tbApiProvider.get());
  }

  public static Factory<ServerRepo> create(Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TBApi> tbApiProvider) {
    return new ServerRepo_Factory(sdkConfigProvider, serverDAOProvider, tbApiProvider);
  }
}

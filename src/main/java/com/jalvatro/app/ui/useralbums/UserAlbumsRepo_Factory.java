/*
 * Builds UserAlbumsRepo instances from three dependencies: a ServerDAO, a TBApi and a
 * CleenAccountManager. A provider for each is stored at construction. Every get call reads all
 * three and passes them to the repo constructor in that order. Whether two repos share a DAO or
 * API client therefore depends on how those providers are bound.
 */
package com.jalvatro.app.ui.useralbums;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAlbumsRepo_Factory implements Factory<UserAlbumsRepo> {
  private final Provider<ServerDAO> serverDaoProvider;
  private final Provider<TBApi> tbApiProvider;
  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public UserAlbumsRepo_Factory(
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {  
    // Each check runs only with assertions enabled. Otherwise a null provider is accepted and
    // fails on the first get().
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  @Override
  public UserAlbumsRepo get() {  
    // Nothing is cached here, so each call constructs a new repo. If any provider throws,
    // construction is abandoned and the exception propagates to the caller.
    return new UserAlbumsRepo(
        serverDaoProvider.get(), tbApiProvider.get(), cleenAccountManagerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<UserAlbumsRepo> create(
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new UserAlbumsRepo_Factory(serverDaoProvider, tbApiProvider, cleenAccountManagerProvider);
  }
}

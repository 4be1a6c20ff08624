/*
 * Builds AlbumInfoRepo from an account manager, a server DAO and a TBApi client. get() resolves
 * all three providers on every call and passes them to the constructor, so each call returns a new
 * AlbumInfoRepo. create() is a static alternative to the constructor.
 */
package com.jalvatro.app.ui.albuminfo;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumInfoRepo_Factory implements Factory<AlbumInfoRepo> {
  private final Provider<CleenAccountManager> accountManagerProvider;

  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<TBApi> tbApiProvider;

  public AlbumInfoRepo_Factory(
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public AlbumInfoRepo get() {
    // Arguments follow AlbumInfoRepo's constructor order: account manager, DAO, API.
    // CommentRepo_Factory passes the DAO first, so the two cannot be swapped blindly.
    return new AlbumInfoRepo(accountManagerProvider.get(), serverDaoProvider.get(), tbApiProvider.get());
  }

  /**
   * Parameter order matches the constructor exactly; reordering the providers would silently
   * mismatch same-position arguments only if types matched, so keep the order.
   */
  public static Factory<AlbumInfoRepo> create(
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider) {
    return new AlbumInfoRepo_Factory(accountManagerProvider, serverDaoProvider, tbApiProvider);
  }
}

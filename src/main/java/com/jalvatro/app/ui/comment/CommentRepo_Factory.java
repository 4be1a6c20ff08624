/*
 * Builds CommentRepo from a server DAO, an account manager and a TBApi client. get() resolves all
 * three providers on every call and returns a new CommentRepo. create() is a static alternative to
 * the constructor.
 */
package com.jalvatro.app.ui.comment;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepo_Factory implements Factory<CommentRepo> {
  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<CleenAccountManager> accountManagerProvider;

  private final Provider<TBApi> tbApiProvider;

  public CommentRepo_Factory(
      Provider<ServerDAO> serverDaoProvider,
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<TBApi> tbApiProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  @Override
  public CommentRepo get() {
    // Arguments follow CommentRepo's constructor order, DAO first, which differs from
    // AlbumInfoRepo's account-manager-first order.
    return new CommentRepo(serverDaoProvider.get(), accountManagerProvider.get(), tbApiProvider.get());
  }

  /**
   * Parameter order mirrors the constructor and must stay aligned with it.
   */
  public static Factory<CommentRepo> create(
      Provider<ServerDAO> serverDaoProvider,
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<TBApi> tbApiProvider) {
    return new CommentRepo_Factory(serverDaoProvider, accountManagerProvider, tbApiProvider);
  }
}

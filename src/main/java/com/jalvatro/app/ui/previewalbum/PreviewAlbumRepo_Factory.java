/*
 * Builds PreviewAlbumRepo objects by pulling an account manager, a TBApi and a ServerDAO from
 * providers and passing them straight to the constructor. No members-injection step follows, so
 * the constructor alone sets up the repo.
 */
package com.jalvatro.app.ui.previewalbum;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, which is a Provider, so it can supply the repo to
 * PreviewAlbumViewModel_Factory.
 */
public final class PreviewAlbumRepo_Factory implements Factory<PreviewAlbumRepo> {
  private final Provider<CleenAccountManager> accountManagerProvider;

  private final Provider<TBApi> tbApiProvider;

  private final Provider<ServerDAO> serverDaoProvider;

  /**
   * Parameter order here differs from OrderViewModel_Factory's: account manager comes first.
   */
  public PreviewAlbumRepo_Factory(
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<TBApi> tbApiProvider,
      Provider<ServerDAO> serverDaoProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public PreviewAlbumRepo get() {
    // Each call asks all three providers and returns a new repo.
    return new PreviewAlbumRepo(
        accountManagerProvider.get(), tbApiProvider.get(), serverDaoProvider.get());
  }

  public static Factory<PreviewAlbumRepo> create(
      Provider<CleenAccountManager> accountManagerProvider,
      Provider<TBApi> tbApiProvider,
      Provider<ServerDAO> serverDaoProvider) {
    return new PreviewAlbumRepo_Factory(accountManagerProvider, tbApiProvider, serverDaoProvider);
  }
}

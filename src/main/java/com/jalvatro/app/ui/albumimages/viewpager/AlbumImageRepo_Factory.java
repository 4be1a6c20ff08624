/*
 * Constructs an AlbumImageRepo from three supplied dependencies: an Android Context, an ImageDAO
 * and a TBApi client. Each get call requests one value from each provider, in that order, and
 * passes them to a new repo.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import android.content.Context;

import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ImageDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumImageRepo_Factory implements Factory<AlbumImageRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageDAO> imageDAOProvider;

  private final Provider<TBApi> tbApiProvider;

  public AlbumImageRepo_Factory(
      Provider<Context> contextProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TBApi> tbApiProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageDAOProvider != null;
    this.imageDAOProvider = imageDAOProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  /**
   * The argument order must match the AlbumImageRepo constructor: context, DAO, then API. The
   * providers are asked again on every call, so any caching belongs to them.
   */
  @Override
  public AlbumImageRepo get() {
    return new AlbumImageRepo(
        contextProvider.get(), imageDAOProvider.get(), tbApiProvider.get());
  }

  public static Factory<AlbumImageRepo> create(
      Provider<Context> contextProvider,
      Provider<ImageDAO> imageDAOProvider,
      Provider<TBApi> tbApiProvider) {
    return new AlbumImageRepo_Factory(contextProvider, imageDAOProvider, tbApiProvider);
  }
}

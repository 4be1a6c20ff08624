/*
 * Builds an AlbumImagesRepo on demand from a ServerDAO supplier. Each get call asks the provider
 * for a DAO and constructs a new repo, so no repo instance is cached here.
 */
package com.jalvatro.app.ui.albumimages;

import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumImagesRepo_Factory implements Factory<AlbumImagesRepo> {
  private final Provider<ServerDAO> serverDAOProvider;

  public AlbumImagesRepo_Factory(Provider<ServerDAO> serverDAOProvider) {
    assert serverDAOProvider != null;
    this.serverDAOProvider = serverDAOProvider;
  }

  @Override
  public AlbumImagesRepo get() {
    return new AlbumImagesRepo(serverDAOProvider.get());
  }

  public static Factory<AlbumImagesRepo> create(Provider<ServerDAO> serverDAOProvider) {
    return new AlbumImagesRepo_Factory(serverDAOProvider);
  }
}

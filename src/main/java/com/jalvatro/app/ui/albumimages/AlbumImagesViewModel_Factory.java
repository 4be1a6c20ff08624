/*
 * Creates AlbumImagesViewModel instances. get pulls a repo and a ServerDAO from their providers,
 * passes both to the constructor, then runs the stored members injector over the new object before
 * returning it.
 */
package com.jalvatro.app.ui.albumimages;

import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlbumImagesViewModel_Factory implements Factory<AlbumImagesViewModel> {
  private final MembersInjector<AlbumImagesViewModel> membersInjector;

  private final Provider<AlbumImagesRepo> albumImagesRepoProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  public AlbumImagesViewModel_Factory(
      MembersInjector<AlbumImagesViewModel> membersInjector,
      Provider<AlbumImagesRepo> albumImagesRepoProvider,
      Provider<ServerDAO> serverDAOProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert albumImagesRepoProvider != null;
    this.albumImagesRepoProvider = albumImagesRepoProvider;
    assert serverDAOProvider != null;
    this.serverDAOProvider = serverDAOProvider;
  }

  /**
   * Constructor arguments are supplied first and member injection runs second, so anything the
   * members injector sets exists only after the constructor has finished. The returned object is
   * the one that MembersInjectors.injectMembers hands back.
   */
  @Override
  public AlbumImagesViewModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AlbumImagesViewModel(albumImagesRepoProvider.get(), serverDAOProvider.get()));
  }

  public static Factory<AlbumImagesViewModel> create(
      MembersInjector<AlbumImagesViewModel> membersInjector,
      Provider<AlbumImagesRepo> albumImagesRepoProvider,
      Provider<ServerDAO> serverDAOProvider) {
    return new AlbumImagesViewModel_Factory(
        membersInjector, albumImagesRepoProvider, serverDAOProvider);
  }
}

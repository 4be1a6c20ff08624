/*
 * Supplies AlbumImageViewModel objects by building each one with a repo from the provider and then
 * applying the stored members injector to it. The repo is fetched on every get, and the finished
 * object comes back from MembersInjectors.injectMembers.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlbumImageViewModel_Factory implements Factory<AlbumImageViewModel> {
  /**
   * Applied after construction, so it can only set members on an object whose constructor has
   * already run.
   */
  private final MembersInjector<AlbumImageViewModel> membersInjector;

  private final Provider<AlbumImageRepo> albumImageRepoProvider;

  public AlbumImageViewModel_Factory(
      MembersInjector<AlbumImageViewModel> membersInjector,
      Provider<AlbumImageRepo> albumImageRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert albumImageRepoProvider != null;
    this.albumImageRepoProvider = albumImageRepoProvider;
  }

  @Override
  public AlbumImageViewModel get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AlbumImageViewModel(albumImageRepoProvider.get()));
  }

  public static Factory<AlbumImageViewModel> create(
      MembersInjector<AlbumImageViewModel> membersInjector,
      Provider<AlbumImageRepo> albumImageRepoProvider) {
    return new AlbumImageViewModel_Factory(membersInjector, albumImageRepoProvider);
  }
}

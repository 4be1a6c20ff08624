/*
 * Creates AlbumInfoViewModel by constructor injection of an AlbumInfoRepo, then runs a
 * MembersInjector over the new object for any injected members. Each get() builds a fresh view
 * model with a freshly requested repo.
 */
package com.jalvatro.app.ui.albuminfo;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumInfoViewModel_Factory implements Factory<AlbumInfoViewModel> {
  private final MembersInjector<AlbumInfoViewModel> membersInjector;

  private final Provider<AlbumInfoRepo> repoProvider;

  public AlbumInfoViewModel_Factory(
      MembersInjector<AlbumInfoViewModel> membersInjector,
      Provider<AlbumInfoRepo> repoProvider) {
    // Assertions guard against null only when enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public AlbumInfoViewModel get() {
    // The MembersInjectors helper injects the fresh instance and returns that same instance, so
    // construction and member injection finish in one call.
    return MembersInjectors.injectMembers(
        membersInjector, new AlbumInfoViewModel(repoProvider.get()));
  }

  public static Factory<AlbumInfoViewModel> create(
      MembersInjector<AlbumInfoViewModel> membersInjector,
      Provider<AlbumInfoRepo> repoProvider) {
    return new AlbumInfoViewModel_Factory(membersInjector, repoProvider);
  }
}

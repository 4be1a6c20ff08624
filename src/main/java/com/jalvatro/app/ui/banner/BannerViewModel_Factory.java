/*
 * Creates BannerViewModel from a BannerRepo by constructor injection, then passes the new object
 * through a MembersInjector. Each get() yields a new view model built around a freshly requested
 * repo.
 */
package com.jalvatro.app.ui.banner;

import com.jalvatro.app.data.repo.BannerRepo;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerViewModel_Factory implements Factory<BannerViewModel> {
  private final MembersInjector<BannerViewModel> membersInjector;

  private final Provider<BannerRepo> repoProvider;

  public BannerViewModel_Factory(
      MembersInjector<BannerViewModel> membersInjector, Provider<BannerRepo> repoProvider) {
    // Assertions catch a null argument only when enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public BannerViewModel get() {
    // The helper injects members into the newly constructed view model and returns that same
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new BannerViewModel(repoProvider.get()));
  }

  public static Factory<BannerViewModel> create(
      MembersInjector<BannerViewModel> membersInjector, Provider<BannerRepo> repoProvider) {
    return new BannerViewModel_Factory(membersInjector, repoProvider);
  }
}

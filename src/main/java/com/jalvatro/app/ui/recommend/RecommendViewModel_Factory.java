/*
 * Supplies RecommendViewModel instances. The get method constructs one around a RecommendRepo from
 * the provider, then applies the stored members injector to it and returns that same object.
 */
package com.jalvatro.app.ui.recommend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendViewModel_Factory implements Factory<RecommendViewModel> {
  private final MembersInjector<RecommendViewModel> membersInjector;

  private final Provider<RecommendRepo> repoProvider;

  public RecommendViewModel_Factory(
      MembersInjector<RecommendViewModel> membersInjector, Provider<RecommendRepo> repoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public RecommendViewModel get() {
    // The constructor receives the repository first. Member injection runs afterwards, so injected
    // fields are not yet set while the constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector, new RecommendViewModel(repoProvider.get()));
  }

  public static Factory<RecommendViewModel> create(
      MembersInjector<RecommendViewModel> membersInjector, Provider<RecommendRepo> repoProvider) {
    return new RecommendViewModel_Factory(membersInjector, repoProvider);
  }
}

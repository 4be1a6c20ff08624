/*
 * Builds FollowersViewModel objects for Dagger from three dependencies: a ServerDAO, a TBApi and
 * an SDKConfig, each read from its own provider. get takes one value from each provider, builds
 * the view model with them, and then runs the stored members injector over it before returning it.
 * No instance is cached here, so every get call constructs a new view model.
 */
package com.jalvatro.app.ui.followers;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowersViewModel_Factory implements Factory<FollowersViewModel> {
  private final MembersInjector<FollowersViewModel> membersInjector;

  private final Provider<ServerDAO> serverDAOProvider;

  private final Provider<TBApi> tbApiProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  public FollowersViewModel_Factory(
      MembersInjector<FollowersViewModel> membersInjector,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serverDAOProvider != null;
    this.serverDAOProvider = serverDAOProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FollowersViewModel get() {
    // The providers are read in constructor-argument order, DAO then API then config, and members
    // are injected only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FollowersViewModel(
            serverDAOProvider.get(), tbApiProvider.get(), sdkConfigProvider.get()));
  }

  public static Factory<FollowersViewModel> create(
      MembersInjector<FollowersViewModel> membersInjector,
      Provider<ServerDAO> serverDAOProvider,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    return new FollowersViewModel_Factory(
        membersInjector, serverDAOProvider, tbApiProvider, sdkConfigProvider);
  }
}

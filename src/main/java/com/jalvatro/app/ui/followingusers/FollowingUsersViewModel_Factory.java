/*
 * Builds FollowingUsersViewModel instances in two stages. get reads a ServerDAO, a TBApi and an
 * SDKConfig from their providers and passes them to the constructor in that order. It then runs
 * the members injector on the new object before returning it. create is the static entry point
 * that takes all four collaborators.
 */
package com.jalvatro.app.ui.followingusers;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowingUsersViewModel_Factory
    implements Factory<FollowingUsersViewModel> {
  /**
   * Applied after construction to any injectable fields or methods the view model declares.
   */
  private final MembersInjector<FollowingUsersViewModel> membersInjector;

  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<TBApi> apiProvider;

  private final Provider<SDKConfig> configProvider;

  public FollowingUsersViewModel_Factory(
      MembersInjector<FollowingUsersViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> apiProvider,
      Provider<SDKConfig> configProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public FollowingUsersViewModel get() {
    // Each call constructs a new view model with fresh provider lookups, and injectMembers returns
    // the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FollowingUsersViewModel(
            serverDaoProvider.get(), apiProvider.get(), configProvider.get()));
  }

  public static Factory<FollowingUsersViewModel> create(
      MembersInjector<FollowingUsersViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> apiProvider,
      Provider<SDKConfig> configProvider) {
    return new FollowingUsersViewModel_Factory(
        membersInjector, serverDaoProvider, apiProvider, configProvider);
  }
}

/*
 * Builds a new UserProfileViewModel on every get. The constructor receives the current ServerDAO,
 * TBApi and SDKConfig from their providers, then the members injector fills any injected fields of
 * the new object. Nothing is cached here, so two calls give two view models unless a caller keeps
 * one.
 */
package com.jalvatro.app.ui.userprofile;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final MembersInjector<UserProfileViewModel> membersInjector;

  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<TBApi> tbApiProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  public UserProfileViewModel_Factory(
      MembersInjector<UserProfileViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // MembersInjectors.injectMembers returns the instance it injected, so get returns the fully
    // built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserProfileViewModel(
            serverDaoProvider.get(), tbApiProvider.get(), sdkConfigProvider.get()));
  }

  /**
   * Does the same as the constructor, as a static entry point for the component.
   */
  public static Factory<UserProfileViewModel> create(
      MembersInjector<UserProfileViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider) {
    return new UserProfileViewModel_Factory(
        membersInjector, serverDaoProvider, tbApiProvider, sdkConfigProvider);
  }
}

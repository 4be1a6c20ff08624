/*
 * Builds NotificationViewModel objects in two stages. The constructor receives a ServerRepo from
 * the provider, and then the members injector fills any remaining fields or setters.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist;

import com.jalvatro.sdk.data.repo.ServerRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * Runs after construction, so anything it injects is not yet set while the constructor body
   * runs.
   */
  private final MembersInjector<NotificationViewModel> membersInjector;

  private final Provider<ServerRepo> serverRepoProvider;

  public NotificationViewModel_Factory(
      MembersInjector<NotificationViewModel> membersInjector,
      Provider<ServerRepo> serverRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serverRepoProvider != null;
    this.serverRepoProvider = serverRepoProvider;
  }

  @Override
  public NotificationViewModel get() {
    // This factory caches nothing, so each get() builds a new view model and asks
    // serverRepoProvider again.
    return MembersInjectors.injectMembers(
        membersInjector, new NotificationViewModel(serverRepoProvider.get()));
  }

  public static Factory<NotificationViewModel> create(
      MembersInjector<NotificationViewModel> membersInjector,
      Provider<ServerRepo> serverRepoProvider) {
    return new NotificationViewModel_Factory(membersInjector, serverRepoProvider);
  }
}

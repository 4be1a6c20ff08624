/*
 * Builds a NotificationCenterViewModel on each get call. It obtains a NotificationCenterRepo from
 * its provider and hands it to the constructor. It then runs the members injector on the fresh
 * object before returning that same object. create is a static shorthand for the constructor.
 */
package com.jalvatro.app.ui.notificationcenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A factory for {@link NotificationCenterViewModel}. */
@SuppressWarnings("unchecked")
public final class NotificationCenterViewModel_Factory
    implements Factory<NotificationCenterViewModel> {
  private final MembersInjector<NotificationCenterViewModel> membersInjector;

  /**
   * Read on each get call, so every new view model receives whatever repo this provider returns at
   * that moment.
   */
  private final Provider<NotificationCenterRepo> notificationCenterRepoProvider;

  public NotificationCenterViewModel_Factory(
      MembersInjector<NotificationCenterViewModel> membersInjector,
      Provider<NotificationCenterRepo> notificationCenterRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert notificationCenterRepoProvider != null;
    this.notificationCenterRepoProvider = notificationCenterRepoProvider;
  }

  /**
   * The repo is fetched first, the view model constructed with it, and only then are members
   * injected. The constructor cannot rely on anything the injector sets.
   */
  @Override
  public NotificationCenterViewModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotificationCenterViewModel(
          notificationCenterRepoProvider.get()
        ));
  }

  public static Factory<NotificationCenterViewModel> create(
      MembersInjector<NotificationCenterViewModel> membersInjector,
      Provider<NotificationCenterRepo> notificationCenterRepoProvider) {
    return new NotificationCenterViewModel_Factory(
        membersInjector, notificationCenterRepoProvider);
  }
}

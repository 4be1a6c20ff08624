/*
 * Creates UserAlbumsViewModel objects in two steps. It constructs one with a repo from the stored
 * provider, then applies the stored MembersInjector to fill any injectable fields or methods. Both
 * collaborators arrive at construction and are reused by every get call.
 */
package com.jalvatro.app.ui.useralbums;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserAlbumsViewModel_Factory implements Factory<UserAlbumsViewModel> {
  private final MembersInjector<UserAlbumsViewModel> membersInjector;
  private final Provider<UserAlbumsRepo> userAlbumsRepoProvider;

  public UserAlbumsViewModel_Factory(
      MembersInjector<UserAlbumsViewModel> membersInjector,
      Provider<UserAlbumsRepo> userAlbumsRepoProvider) {  
    // Checked only when assertions are enabled; otherwise a null would surface on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userAlbumsRepoProvider != null;
    this.userAlbumsRepoProvider = userAlbumsRepoProvider;
  }

  @Override
  public UserAlbumsViewModel get() {  
    // Constructor injection happens first and member injection second.
    // MembersInjectors.injectMembers returns the same instance it was given, so get() yields the
    // fully injected view model.
    return MembersInjectors.injectMembers(
        membersInjector, new UserAlbumsViewModel(userAlbumsRepoProvider.get()));
  }

  public static Factory<UserAlbumsViewModel> create(
      MembersInjector<UserAlbumsViewModel> membersInjector,
      Provider<UserAlbumsRepo> userAlbumsRepoProvider) {
    return new UserAlbumsViewModel_Factory(membersInjector, userAlbumsRepoProvider);
  }
}

/*
 * Supplies RegisterViewModel instances backed by a LoginRepo from the login package. The get
 * method constructs the view model with a repository from the provider, then runs the stored
 * members injector over it and returns that same object.
 */
package com.jalvatro.app.ui.register;

import com.jalvatro.app.ui.login.LoginRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final MembersInjector<RegisterViewModel> membersInjector;

  private final Provider<LoginRepo> loginRepoProvider;

  public RegisterViewModel_Factory(
      MembersInjector<RegisterViewModel> membersInjector, Provider<LoginRepo> loginRepoProvider) {
    // These asserts hold only with assertions enabled. Otherwise a null argument fails on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginRepoProvider != null;
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The LoginRepo is resolved once per get call. Member injection follows construction, so
    // injected fields are filled only after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterViewModel(loginRepoProvider.get()));
  }

  public static Factory<RegisterViewModel> create(
      MembersInjector<RegisterViewModel> membersInjector, Provider<LoginRepo> loginRepoProvider) {
    return new RegisterViewModel_Factory(membersInjector, loginRepoProvider);
  }
}

/*
 * Builds LoginViewModel objects. get takes a LoginRepo from its provider, constructs the view
 * model and then applies the members injector to the new object before returning it. create is a
 * static shortcut to the constructor.
 */
package com.jalvatro.app.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final MembersInjector<LoginViewModel> membersInjector;

  private final Provider<LoginRepo> repoProvider;

  public LoginViewModel_Factory(
      MembersInjector<LoginViewModel> membersInjector, Provider<LoginRepo> repoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached here, so each get yields a distinct view model and makes a fresh repo
    // lookup.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginViewModel(repoProvider.get()));
  }

  public static Factory<LoginViewModel> create(
      MembersInjector<LoginViewModel> membersInjector, Provider<LoginRepo> repoProvider) {
    return new LoginViewModel_Factory(membersInjector, repoProvider);
  }
}

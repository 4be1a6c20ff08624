/*
 * Builds a ChangePasswordViewModel on each get call. It pulls a LoginRepo from its provider and
 * passes it to the constructor. It then runs the members injector on the new object, so any field
 * or method injection happens only after construction. The static create method wraps the two
 * inputs without any other work.
 */
package com.jalvatro.app.ui.login.changepassword;

import com.jalvatro.app.ui.login.LoginRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A factory for {@link ChangePasswordViewModel}. */
@SuppressWarnings("unchecked")
public final class ChangePasswordViewModel_Factory
    implements Factory<ChangePasswordViewModel> {
  /**
   * Applied to every view model right after the constructor returns, and given the object just
   * built.
   */
  private final MembersInjector<ChangePasswordViewModel> membersInjector;

  private final Provider<LoginRepo> loginRepoProvider;

  public ChangePasswordViewModel_Factory(
      MembersInjector<ChangePasswordViewModel> membersInjector,
      Provider<LoginRepo> loginRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginRepoProvider != null;
    this.loginRepoProvider = loginRepoProvider;
  }

  /**
   * Construction comes first, so the constructor cannot see member-injected values.
   * MembersInjectors.injectMembers hands back the same instance after injecting it.
   */
  @Override
  public ChangePasswordViewModel get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChangePasswordViewModel(
          loginRepoProvider.get()
        ));
  }

  public static Factory<ChangePasswordViewModel> create(
      MembersInjector<ChangePasswordViewModel> membersInjector,
      Provider<LoginRepo> loginRepoProvider) {
    return new ChangePasswordViewModel_Factory(
        membersInjector, loginRepoProvider);
  }
}

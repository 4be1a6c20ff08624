/*
 * Fills a LoginFragment with a child-fragment injector, a LoginViewModel and a
 * CleenAccountManager. injectMembers rejects null and hands the child-injector provider to the
 * base-fragment helper. It then sets the view model and the account manager through their setters,
 * in that order. Each call makes new lookups from both providers.
 */
package com.jalvatro.app.ui.login;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Looked up on every injection, so the binding's scope decides whether fragments share one view
   * model.
   */
  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    // The asserts are skipped unless assertions are enabled, so a null provider would otherwise
    // surface only when it is first used.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new LoginFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider, cleenAccountManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Rejecting null first means no view model or account manager is requested for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
    instance.setCleenAm(cleenAccountManagerProvider.get());
  }
}

/*
 * Fills the dependencies of a RegisterFragment. The child-fragment injector provider goes to the
 * DaggerFragment helper. A RegisterViewModel and a CleenAccountManager are drawn from their
 * providers and passed to the fragment's matching setters. All three providers are fixed at
 * construction and drawn from again on every injectMembers call.
 */
package com.jalvatro.app.ui.register;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RegisterViewModel> viewModelProvider;

  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public RegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegisterViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    // Each assert is checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails during injection.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RegisterViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new RegisterFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider, cleenAccountManagerProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The check runs before any provider, so a null fragment never causes a view model or account
    // manager to be fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The view model is set before the account manager, so code in setViewModel cannot rely on the
    // account manager being present yet.
    instance.setViewModel(viewModelProvider.get());
    // Whether each fragment gets its own account manager or a shared one depends on the provider's
    // binding scope.
    instance.setCleenAccountManager(cleenAccountManagerProvider.get());
  }
}

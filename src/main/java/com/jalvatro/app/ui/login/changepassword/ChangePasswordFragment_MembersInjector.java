/*
 * Completes injection of a ChangePasswordFragment that already exists. It gives the DaggerFragment
 * base its child-fragment dispatcher, then passes a view model to the fragment's setViewModel.
 * Both providers are captured once, through create or the constructor. Each injectMembers call
 * asks each provider again for a value.
 */
package com.jalvatro.app.ui.login.changepassword;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  // Supplies the DispatchingAndroidInjector that the DaggerFragment base keeps for injecting this
  // fragment's own child fragments.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChangePasswordViewModel> viewModelProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangePasswordViewModel> viewModelProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and shows up later as a NullPointerException inside injectMembers.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChangePasswordViewModel> viewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class member is set before the subclass setter, so supertype members are injected
    // first.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

/*
 * Fills the injectable members of a FollowersFragment. It first passes the child-fragment injector
 * provider to the shared DaggerFragment helper, then takes a FollowersViewModel from the view
 * model provider and hands it to setViewModel. Both providers are captured once in the constructor
 * and read again on every injectMembers call.
 */
package com.jalvatro.app.ui.followers;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FollowersFragment_MembersInjector
    implements MembersInjector<FollowersFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<FollowersViewModel> viewModelProvider;

  public FollowersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FollowersViewModel> viewModelProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is and fails at its first use.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FollowersFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FollowersViewModel> viewModelProvider) {
    return new FollowersFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FollowersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // Each call asks viewModelProvider for a value, so whether fragments share one view model or
    // get a new one depends on how that provider is bound.
    instance.setViewModel(viewModelProvider.get());
  }

}

/*
 * Fills a FollowingUsersFragment with its child-fragment injector and its view model.
 * injectMembers first hands the child-injector provider to the base-fragment helper and then calls
 * setViewModel, so the base-class field is set before the fragment's own setter runs.
 */
package com.jalvatro.app.ui.followingusers;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FollowingUsersFragment_MembersInjector
    implements MembersInjector<FollowingUsersFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * This provider is queried on every injectMembers call, so whether fragments share one view
   * model depends on how the binding behind it is scoped.
   */
  private final Provider<FollowingUsersViewModel> viewModelProvider;

  public FollowingUsersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FollowingUsersViewModel> viewModelProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FollowingUsersFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FollowingUsersViewModel> viewModelProvider) {
    return new FollowingUsersFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FollowingUsersFragment instance) {
    // A null fragment is rejected before any provider is touched, so no view model is requested
    // for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

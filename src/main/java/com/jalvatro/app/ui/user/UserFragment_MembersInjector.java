/*
 * Injects a UserFragment by giving it the dispatcher that DaggerFragment uses to inject its own
 * child fragments. The single provider is kept from construction and passed on, unevaluated, on
 * each injectMembers call.
 */
package com.jalvatro.app.ui.user;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  public UserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {  
    // This is checked only when assertions are enabled. If they are off, a null is stored and
    // fails later, during injection.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
  }

  public static MembersInjector<UserFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    return new UserFragment_MembersInjector(childFragmentInjector);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // The explicit check turns a null target into a NullPointerException with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
  }
}

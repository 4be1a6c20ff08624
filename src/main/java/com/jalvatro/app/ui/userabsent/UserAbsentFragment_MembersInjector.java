/*
 * Injects a UserAbsentFragment in two steps. First it sets the child-fragment dispatcher that
 * DaggerFragment needs. Then it hands an account manager to the fragment's setCleenAm setter. Both
 * providers are stored at construction and read afresh on each injectMembers call.
 */
package com.jalvatro.app.ui.userabsent;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserAbsentFragment_MembersInjector implements MembersInjector<UserAbsentFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private final Provider<CleenAccountManager> cleenAm;

  public UserAbsentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CleenAccountManager> cleenAm) {  
    // These assertions only fire when assertions are enabled. Otherwise a null provider is
    // accepted here and fails during injection.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert cleenAm != null;
    this.cleenAm = cleenAm;
  }

  public static MembersInjector<UserAbsentFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CleenAccountManager> cleenAm) {
    return new UserAbsentFragment_MembersInjector(childFragmentInjector, cleenAm);
  }

  @Override
  public void injectMembers(UserAbsentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the fragment's own setter. This follows Dagger's
    // supertype-first order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // The provider is read at injection time, so every fragment instance gets whatever the binding
    // yields then, either shared or new.
    instance.setCleenAm(cleenAm.get());
  }
}

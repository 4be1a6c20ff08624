/*
 * Fills the injected members of an existing UserProfileFragment from three providers. First comes
 * the child-fragment injector kept by its DaggerFragment base, then the view model and
 * CleenAccountManager through their setters. The providers are stored once and queried at every
 * injectMembers, so each injection takes what they supply at that moment.
 */
package com.jalvatro.app.ui.userprofile;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserProfileViewModel> viewModelProvider;

  private final Provider<CleenAccountManager> cleenAmProvider;

  /**
   * Every provider must be non-null.
   */
  public UserProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserProfileViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAmProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert cleenAmProvider != null;
    this.cleenAmProvider = cleenAmProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserProfileViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAmProvider) {
    return new UserProfileFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider, cleenAmProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    if (instance == null) {
      // A null fragment fails at once, before any member is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class member is filled through DaggerFragment's own injector helper, before this
    // class's two fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
    instance.setCleenAm(cleenAmProvider.get());
  }
}

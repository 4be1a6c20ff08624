/*
 * Injects an AddressListFragment. injectMembers rejects null, sets the child fragment injector
 * through the dagger-android fragment base class injector, and then passes one AddressViewModel
 * from viewModelProvider to setViewModel.
 */
package com.jalvatro.sdk.ui.address;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AddressViewModel> viewModelProvider;

  public AddressListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AddressViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as the constructor: the providers are stored and are not queried until injectMembers
   * runs.
   */
  public static MembersInjector<AddressListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AddressViewModel> viewModelProvider) {
    return new AddressListFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // Each call asks the provider once, so the provider decides whether this fragment shares its
    // view model with others.
    instance.setViewModel(viewModelProvider.get());
  }
}

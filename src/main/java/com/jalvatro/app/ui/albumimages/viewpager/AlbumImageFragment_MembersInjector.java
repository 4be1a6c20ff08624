/*
 * Injects an AlbumImageFragment with its child-fragment injector and its view model. The two
 * providers are kept from construction. injectMembers checks for null, hands the child-fragment
 * provider to the DaggerFragment helper, then sets a view model taken from the second provider.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlbumImageFragment_MembersInjector implements MembersInjector<AlbumImageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Read once per injectMembers call, so each injection passes setViewModel the value this
   * provider yields at that moment.
   */
  private final Provider<AlbumImageViewModel> viewModelProvider;

  public AlbumImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AlbumImageViewModel> viewModelProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlbumImageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AlbumImageViewModel> viewModelProvider) {
    return new AlbumImageFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  /**
   * Unlike the activity injectors, only one fragment injector is set here, for child fragments.
   */
  @Override
  public void injectMembers(AlbumImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

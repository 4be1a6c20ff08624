/*
 * Injects a BannerFragment. First it sets the child-fragment injector inherited from
 * DaggerFragment, then it passes a view model to setViewModel. Both providers are stored at
 * construction and resolved only inside injectMembers, once per call.
 */
package com.jalvatro.app.ui.banner;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BannerFragment_MembersInjector
    implements MembersInjector<BannerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BannerViewModel> viewModelProvider;

  public BannerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BannerViewModel> viewModelProvider) {
    // Null providers are rejected here only when assertions are enabled.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BannerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BannerViewModel> viewModelProvider) {
    return new BannerFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    // A null fragment fails immediately, before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set through DaggerFragment's helper; the fragment's own dependency
    // follows through its setter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

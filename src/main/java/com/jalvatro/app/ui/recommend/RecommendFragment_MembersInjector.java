/*
 * Fills the dependencies of a RecommendFragment. The child-fragment injector provider goes to the
 * DaggerFragment helper, and a RecommendViewModel drawn from its provider is handed to the
 * fragment's setViewModel. The providers are stored once at construction and drawn from again on
 * every injectMembers call.
 */
package com.jalvatro.app.ui.recommend;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RecommendViewModel> viewModelProvider;

  public RecommendFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecommendViewModel> viewModelProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider fails
    // later, during injection.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecommendViewModel> viewModelProvider) {
    return new RecommendFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null fragment is rejected before any provider runs, so no view model is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // Whether repeated injections share a view model is decided by the provider's binding, not by
    // this class.
    instance.setViewModel(viewModelProvider.get());
  }
}

/*
 * Injects a PhotoPrintChangeCountFragment. After a null check it hands the child-fragment injector
 * provider to DaggerFragment's helper, then sets a view model taken from its provider through
 * setViewModel. Both providers are kept unresolved until injectMembers runs, so each injection
 * calls viewModelProvider.get() exactly once.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoPrintChangeCountFragment_MembersInjector
    implements MembersInjector<PhotoPrintChangeCountFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Asked once per injectMembers call; whether it returns a new or a shared view model depends on
   * how it was bound.
   */
  private final Provider<PhotoPrintChangeCountViewModel> viewModelProvider;

  public PhotoPrintChangeCountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoPrintChangeCountViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotoPrintChangeCountFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoPrintChangeCountViewModel> viewModelProvider) {
    return new PhotoPrintChangeCountFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PhotoPrintChangeCountFragment instance) {
    // A null fragment is rejected before any provider is touched, so no view model is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The view model is set through the fragment's setter rather than by a direct field write.
    instance.setViewModel(viewModelProvider.get());
  }
}

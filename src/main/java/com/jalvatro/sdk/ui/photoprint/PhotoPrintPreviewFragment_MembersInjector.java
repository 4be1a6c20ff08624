/*
 * Injects a PhotoPrintPreviewFragment. After a null check it passes the child-fragment injector
 * provider to DaggerFragment's helper, then sets a PhotoPrintsPreviewViewModel through
 * setViewModel. The providers are resolved only inside injectMembers, and the view model provider
 * is called once per injection.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoPrintPreviewFragment_MembersInjector
    implements MembersInjector<PhotoPrintPreviewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Provides PhotoPrintsPreviewViewModel, the type that PhotoPrintPreviewFragment's setViewModel
   * takes.
   */
  private final Provider<PhotoPrintsPreviewViewModel> viewModelProvider;

  public PhotoPrintPreviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoPrintsPreviewViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotoPrintPreviewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PhotoPrintsPreviewViewModel> viewModelProvider) {
    return new PhotoPrintPreviewFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PhotoPrintPreviewFragment instance) {
    // A null fragment fails here, before any view model is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The setter receives whatever the provider returns on this call.
    instance.setViewModel(viewModelProvider.get());
  }
}

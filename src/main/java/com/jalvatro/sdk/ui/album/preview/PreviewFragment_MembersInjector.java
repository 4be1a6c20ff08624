/*
 * Fills an existing PreviewFragment. The child-fragment injector that its DaggerFragment base
 * needs is set first, then a PreviewViewModel is handed over through setViewModel. Both providers
 * are kept from construction and queried on every injection. PreviewViewModel_Factory in this
 * package has the matching type for the view-model provider.
 */
package com.jalvatro.sdk.ui.album.preview;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PreviewViewModel> previewViewModelProvider;

  public PreviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PreviewViewModel> previewViewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.previewViewModelProvider = previewViewModelProvider;
  }

  public static MembersInjector<PreviewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PreviewViewModel> previewViewModelProvider) {
    return new PreviewFragment_MembersInjector(
        childFragmentInjectorProvider, previewViewModelProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {
    // Rejects a null fragment with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class child injector is set before the view model, and each provider is read only
    // when its step runs.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(previewViewModelProvider.get());
  }
}

/*
 * Injects PreviewAlbumFragment. It first gives the DaggerFragment base class its child-fragment
 * dispatcher and then sets the fragment's view model from the provider. A component uses one
 * instance of this injector for every such fragment.
 */
package com.jalvatro.app.ui.previewalbum;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds two providers and no state beyond them.
 */
public final class PreviewAlbumFragment_MembersInjector
    implements MembersInjector<PreviewAlbumFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PreviewAlbumViewModel> viewModelProvider;

  public PreviewAlbumFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PreviewAlbumViewModel> viewModelProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewAlbumFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PreviewAlbumViewModel> viewModelProvider) {
    return new PreviewAlbumFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewAlbumFragment instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the base-class field used to inject this fragment's children.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // A new get() runs on every injection, so sharing depends on the binding's scope.
    instance.setViewModel(viewModelProvider.get());
  }
}

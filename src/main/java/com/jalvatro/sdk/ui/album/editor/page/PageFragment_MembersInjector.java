/*
 * Fills an existing PageFragment. It first sets the child-fragment injector required by its
 * DaggerFragment base, then passes a BookPageViewModel to setViewModel. The view model comes from
 * a provider queried on every injection. A Factory such as BookPageViewModel_Factory in this
 * package has the matching type and can serve as that provider.
 */
package com.jalvatro.sdk.ui.album.editor.page;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PageFragment_MembersInjector implements MembersInjector<PageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BookPageViewModel> bookPageViewModelProvider;

  public PageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookPageViewModel> bookPageViewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.bookPageViewModelProvider = bookPageViewModelProvider;
  }

  public static MembersInjector<PageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookPageViewModel> bookPageViewModelProvider) {
    return new PageFragment_MembersInjector(
        childFragmentInjectorProvider, bookPageViewModelProvider);
  }

  @Override
  public void injectMembers(PageFragment instance) {
    // Rejects a null fragment up front with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class child injector is set before the view model, and both providers are read only
    // at this point.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(bookPageViewModelProvider.get());
  }
}

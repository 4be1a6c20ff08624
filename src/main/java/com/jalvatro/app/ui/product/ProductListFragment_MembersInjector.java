/*
 * Fills the dependencies of a ProductListFragment. The child-fragment injector provider goes to
 * the DaggerFragment helper, and a ProductsViewModel drawn from its provider is handed to the
 * fragment's setViewModel. Both providers are fixed at construction, and every injectMembers call
 * draws from them again.
 */
package com.jalvatro.app.ui.product;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ProductsViewModel> viewModelProvider;

  public ProductListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProductsViewModel> viewModelProvider) {
    // These asserts are active only with assertions enabled, so in a normal run a null provider
    // surfaces later, during injection.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProductsViewModel> viewModelProvider) {
    return new ProductListFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // Throws before any provider is used, so a null fragment never triggers view-model creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // A view model is requested from the provider on every injection. Whether two fragments share
    // one instance depends on how that provider is bound, not on this class.
    instance.setViewModel(viewModelProvider.get());
  }
}

/*
 * Injects a ShoppingCartListFragment. It sets the child-fragment dispatcher through the
 * DaggerFragment helper and then supplies a ShoppingCartViewModel through setViewModel.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartListFragment_MembersInjector
    implements MembersInjector<ShoppingCartListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Whether this yields the same view model as the activity's provider depends on how
   * ShoppingCartViewModel is bound. An unscoped ShoppingCartViewModel_Factory gives each injection
   * its own instance.
   */
  private final Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

  public ShoppingCartListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ShoppingCartViewModel> shoppingCartViewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.shoppingCartViewModelProvider = shoppingCartViewModelProvider;
  }

  public static MembersInjector<ShoppingCartListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ShoppingCartViewModel> shoppingCartViewModelProvider) {
    return new ShoppingCartListFragment_MembersInjector(
        childFragmentInjectorProvider,
        shoppingCartViewModelProvider);
  }

  @Override
  public void injectMembers(ShoppingCartListFragment instance) {
    // Rejects null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child dispatcher comes first. If the view-model provider below throws, the fragment is
    // left with the dispatcher only.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.setViewModel(shoppingCartViewModelProvider.get());
  }
}

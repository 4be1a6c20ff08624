/*
 * Builds a ShoppingCartViewModel from one dependency. get takes a ShoppingCartRepo from its
 * provider, constructs the view model, then runs the members injector over it before returning.
 * Nothing is cached, so every get returns a new view model.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import com.jalvatro.sdk.data.repo.ShoppingCartRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  /**
   * Applied to each new instance after its constructor has run.
   */
  private final MembersInjector<ShoppingCartViewModel> shoppingCartViewModelMembersInjector;

  private final Provider<ShoppingCartRepo> shoppingCartRepoProvider;

  public ShoppingCartViewModel_Factory(
      MembersInjector<ShoppingCartViewModel> shoppingCartViewModelMembersInjector,
      Provider<ShoppingCartRepo> shoppingCartRepoProvider) {
    this.shoppingCartViewModelMembersInjector = shoppingCartViewModelMembersInjector;
    this.shoppingCartRepoProvider = shoppingCartRepoProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // The repo is fetched fresh from its provider on every call. If that get throws, no view model
    // is created and the injector does not run.
    return MembersInjectors.injectMembers(
        shoppingCartViewModelMembersInjector, new ShoppingCartViewModel(shoppingCartRepoProvider.get()));
  }

  /**
   * Only stores the two arguments. The repo is not requested until get is called.
   */
  public static Factory<ShoppingCartViewModel> create(
      MembersInjector<ShoppingCartViewModel> shoppingCartViewModelMembersInjector,
      Provider<ShoppingCartRepo> shoppingCartRepoProvider) {
    return new ShoppingCartViewModel_Factory(shoppingCartViewModelMembersInjector, shoppingCartRepoProvider);
  }
}

/*
 * Supplies ProductsViewModel instances. The get method builds one around a ProductsRepo taken from
 * the provider, then runs the stored members injector over it before returning it.
 */
package com.jalvatro.app.ui.product;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final MembersInjector<ProductsViewModel> membersInjector;

  private final Provider<ProductsRepo> repoProvider;

  public ProductsViewModel_Factory(
      MembersInjector<ProductsViewModel> membersInjector, Provider<ProductsRepo> repoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Constructor injection happens first and member injection second. Any injected fields or
    // setters of the view model are therefore filled after its constructor has already run with
    // the repository.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductsViewModel(repoProvider.get()));
  }

  public static Factory<ProductsViewModel> create(
      MembersInjector<ProductsViewModel> membersInjector, Provider<ProductsRepo> repoProvider) {
    return new ProductsViewModel_Factory(membersInjector, repoProvider);
  }
}

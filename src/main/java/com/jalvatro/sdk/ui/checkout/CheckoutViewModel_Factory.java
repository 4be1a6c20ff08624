/*
 * Creates CheckoutViewModel instances from an AddressDAO provider and a CheckOutRepo provider.
 * Each get() resolves both providers and constructs a new view model.
 */
package com.jalvatro.sdk.ui.checkout;

import com.jalvatro.sdk.data.room.dao.AddressDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<AddressDAO> addressDAOProvider;

  private final Provider<CheckOutRepo> checkOutRepoProvider;

  public CheckoutViewModel_Factory(
      Provider<AddressDAO> addressDAOProvider, Provider<CheckOutRepo> checkOutRepoProvider) {
    this.addressDAOProvider = addressDAOProvider;
    this.checkOutRepoProvider = checkOutRepoProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Two view models share a CheckOutRepo only if its provider returns the same instance on each
    // call.
    return new CheckoutViewModel(addressDAOProvider.get(), checkOutRepoProvider.get());
  }

  public static Factory<CheckoutViewModel> create(
      Provider<AddressDAO> addressDAOProvider, Provider<CheckOutRepo> checkOutRepoProvider) {
    return new CheckoutViewModel_Factory(addressDAOProvider, checkOutRepoProvider);
  }
}

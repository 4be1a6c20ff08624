/*
 * Supplies AddressViewModel instances. Each get() call builds a new view model from whatever
 * AddressRepo the provider returns at that moment, and create() is a static shortcut to the
 * constructor.
 */
package com.jalvatro.sdk.ui.address;

import com.jalvatro.sdk.data.repo.AddressRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<AddressRepo> addressRepoProvider;

  public AddressViewModel_Factory(Provider<AddressRepo> addressRepoProvider) {
    this.addressRepoProvider = addressRepoProvider;
  }

  @Override
  public AddressViewModel get() {
    return new AddressViewModel(addressRepoProvider.get());
  }

  public static Factory<AddressViewModel> create(Provider<AddressRepo> addressRepoProvider) {
    return new AddressViewModel_Factory(addressRepoProvider);
  }
}

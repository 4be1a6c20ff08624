/*
 * Dagger Factory that builds an AddressRepo, taking the AddressDAO from its provider each time get
 * is called.
 */
package com.jalvatro.sdk.data.repo;

import com.jalvatro.sdk.data.room.dao.AddressDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepo_Factory implements Factory<AddressRepo> {
  private final Provider<AddressDAO> addressDAOProvider;

  public AddressRepo_Factory(Provider<AddressDAO> addressDAOProvider) {
    this.addressDAOProvider = addressDAOProvider;
  }

  @Override
  public AddressRepo get() {
    // Builds a new repository on every call; whether the DAO is shared depends on what the
    // provider returns.
    return new AddressRepo(
        addressDAOProvider.get());
  }

  public static Factory<AddressRepo> create(Provider<AddressDAO> addressDAOProvider) {
    return new AddressRepo_Factory(addressDAOProvider);
  }
}

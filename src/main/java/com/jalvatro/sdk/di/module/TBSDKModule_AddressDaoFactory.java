/*
 * Produces an AddressDAO from an AddressDB. The database is pulled from its provider and handed to
 * the module's addressDao method, so this binding depends on the AddressDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.AddressDB;
import com.jalvatro.sdk.data.room.dao.AddressDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_AddressDaoFactory implements Factory<AddressDAO> {
  private final TBSDKModule module;

  private final Provider<AddressDB> addressDBProvider;

  public TBSDKModule_AddressDaoFactory(TBSDKModule module, Provider<AddressDB> addressDBProvider) {
    this.module = module;
    this.addressDBProvider = addressDBProvider;
  }

  /**
   * The provider is resolved first, and only then is the module called. A failure there stops the
   * call before addressDao runs, and a null DAO throws NullPointerException.
   */
  @Override
  public AddressDAO get() {
    return Preconditions.checkNotNull(
        module.addressDao(addressDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressDAO> create(TBSDKModule module, Provider<AddressDB> addressDBProvider) {
    return new TBSDKModule_AddressDaoFactory(module, addressDBProvider);
  }
}

/*
 * Supplies the AddressDB by handing each request to the module's addressDB() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.AddressDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_AddressDBFactory implements Factory<AddressDB> {
  private final TBSDKModule module;

  public TBSDKModule_AddressDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * This class keeps no instance between calls, so any single-database guarantee rests on the
   * module. A null database throws NullPointerException.
   */
  @Override
  public AddressDB get() {
    return Preconditions.checkNotNull(
        module.addressDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressDB> create(TBSDKModule module) {
    return new TBSDKModule_AddressDBFactory(module);
  }
}

/*
 * Supplies the DiyDB by handing each request to the module's diyDB() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.DiyDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_DiyDBFactory implements Factory<DiyDB> {
  private final TBSDKModule module;

  public TBSDKModule_DiyDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * Several DAO bindings take this database through their providers. A null result throws
   * NullPointerException before any DAO is built from it.
   */
  @Override
  public DiyDB get() {
    return Preconditions.checkNotNull(
        module.diyDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiyDB> create(TBSDKModule module) {
    return new TBSDKModule_DiyDBFactory(module);
  }
}

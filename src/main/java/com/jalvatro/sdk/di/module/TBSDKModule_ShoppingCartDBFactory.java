/*
 * Supplies the ShoppingCartDB by handing each request to the module's shoppingCartDB() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.ShoppingCartDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_ShoppingCartDBFactory implements Factory<ShoppingCartDB> {
  private final TBSDKModule module;

  public TBSDKModule_ShoppingCartDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, and each get() reaches the module. The ShoppingDAO binding consumes
   * this value through its provider, and a null database throws NullPointerException.
   */
  @Override
  public ShoppingCartDB get() {
    return Preconditions.checkNotNull(
        module.shoppingCartDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCartDB> create(TBSDKModule module) {
    return new TBSDKModule_ShoppingCartDBFactory(module);
  }
}

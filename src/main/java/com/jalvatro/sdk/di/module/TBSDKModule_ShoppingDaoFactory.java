/*
 * Produces a ShoppingDAO by pulling a ShoppingCartDB from its provider and passing it to the
 * module's shoppingDao method, so this binding depends on the shopping cart database binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.ShoppingCartDB;
import com.jalvatro.sdk.data.room.dao.ShoppingDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_ShoppingDaoFactory implements Factory<ShoppingDAO> {
  private final TBSDKModule module;

  private final Provider<ShoppingCartDB> shoppingCartDBProvider;

  public TBSDKModule_ShoppingDaoFactory(TBSDKModule module,
      Provider<ShoppingCartDB> shoppingCartDBProvider) {
    this.module = module;
    this.shoppingCartDBProvider = shoppingCartDBProvider;
  }

  /**
   * The provider is resolved before the module is called, on every request. If it throws,
   * shoppingDao never runs, and a null DAO throws NullPointerException with the message below.
   */
  @Override
  public ShoppingDAO get() {
    return Preconditions.checkNotNull(
        module.shoppingDao(shoppingCartDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingDAO> create(TBSDKModule module,
      Provider<ShoppingCartDB> shoppingCartDBProvider) {
    return new TBSDKModule_ShoppingDaoFactory(module, shoppingCartDBProvider);
  }
}

/*
 * Produces an ImageDAO by pulling a DiyDB from its provider and passing it to the module's
 * imageDao method, so this binding depends on the DiyDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.DiyDB;
import com.jalvatro.sdk.data.room.dao.ImageDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_ImageDaoFactory implements Factory<ImageDAO> {
  private final TBSDKModule module;

  private final Provider<DiyDB> diyDBProvider;

  public TBSDKModule_ImageDaoFactory(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    this.module = module;
    this.diyDBProvider = diyDBProvider;
  }

  /**
   * The database is fetched before the module is called, once per get(). A null DAO throws
   * NullPointerException with the message below.
   */
  @Override
  public ImageDAO get() {
    return Preconditions.checkNotNull(
        module.imageDao(diyDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDAO> create(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    return new TBSDKModule_ImageDaoFactory(module, diyDBProvider);
  }
}

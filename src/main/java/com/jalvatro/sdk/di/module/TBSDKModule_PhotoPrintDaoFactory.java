/*
 * Produces a PhotoPrintDAO by pulling a DiyDB from its provider and passing it to the module's
 * photoPrintDao method, so this binding depends on the DiyDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.DiyDB;
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_PhotoPrintDaoFactory implements Factory<PhotoPrintDAO> {
  private final TBSDKModule module;

  private final Provider<DiyDB> diyDBProvider;

  public TBSDKModule_PhotoPrintDaoFactory(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    this.module = module;
    this.diyDBProvider = diyDBProvider;
  }

  /**
   * Each get() fetches the database and then calls the module, with no caching in this class. A
   * null DAO is rejected by checkNotNull with a NullPointerException.
   */
  @Override
  public PhotoPrintDAO get() {
    return Preconditions.checkNotNull(
        module.photoPrintDao(diyDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoPrintDAO> create(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    return new TBSDKModule_PhotoPrintDaoFactory(module, diyDBProvider);
  }
}

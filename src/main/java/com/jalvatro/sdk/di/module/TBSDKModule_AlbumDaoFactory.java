/*
 * Produces an AlbumDAO by pulling a DiyDB from its provider and passing it to the module's
 * albumDao method, so this binding depends on the DiyDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.DiyDB;
import com.jalvatro.sdk.data.room.dao.AlbumDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_AlbumDaoFactory implements Factory<AlbumDAO> {
  private final TBSDKModule module;

  private final Provider<DiyDB> diyDBProvider;

  public TBSDKModule_AlbumDaoFactory(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    this.module = module;
    this.diyDBProvider = diyDBProvider;
  }

  /**
   * The database provider is queried again on each get(). If the module returns null, checkNotNull
   * throws a NullPointerException with the message below.
   */
  @Override
  public AlbumDAO get() {
    return Preconditions.checkNotNull(
        module.albumDao(diyDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumDAO> create(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    return new TBSDKModule_AlbumDaoFactory(module, diyDBProvider);
  }
}

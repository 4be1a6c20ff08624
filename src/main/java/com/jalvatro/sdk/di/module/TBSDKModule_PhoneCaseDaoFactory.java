/*
 * Produces a PhoneCaseDAO by pulling a DiyDB from its provider and passing it to the module's
 * phoneCaseDao method, so this binding depends on the DiyDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.DiyDB;
import com.jalvatro.sdk.data.room.dao.PhoneCaseDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_PhoneCaseDaoFactory implements Factory<PhoneCaseDAO> {
  private final TBSDKModule module;

  private final Provider<DiyDB> diyDBProvider;

  public TBSDKModule_PhoneCaseDaoFactory(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    this.module = module;
    this.diyDBProvider = diyDBProvider;
  }

  /**
   * The provider is resolved before the module runs, on every call. A failure there stops
   * phoneCaseDao from being reached, and a null DAO throws NullPointerException.
   */
  @Override
  public PhoneCaseDAO get() {
    return Preconditions.checkNotNull(
        module.phoneCaseDao(diyDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneCaseDAO> create(TBSDKModule module, Provider<DiyDB> diyDBProvider) {
    return new TBSDKModule_PhoneCaseDaoFactory(module, diyDBProvider);
  }
}

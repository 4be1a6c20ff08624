/*
 * Produces an UploadDAO by pulling an UploadDB from its provider and passing it to the module's
 * uploadDao method. That database itself comes from the binding backed by uploadTaskDB().
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.UploadDB;
import com.jalvatro.sdk.data.room.dao.UploadDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_UploadDaoFactory implements Factory<UploadDAO> {
  private final TBSDKModule module;

  private final Provider<UploadDB> uploadDBProvider;

  public TBSDKModule_UploadDaoFactory(TBSDKModule module, Provider<UploadDB> uploadDBProvider) {
    this.module = module;
    this.uploadDBProvider = uploadDBProvider;
  }

  /**
   * The provider is resolved first on every call, then the module. A null DAO makes checkNotNull
   * throw a NullPointerException with the message below.
   */
  @Override
  public UploadDAO get() {
    return Preconditions.checkNotNull(
        module.uploadDao(uploadDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadDAO> create(TBSDKModule module,
      Provider<UploadDB> uploadDBProvider) {
    return new TBSDKModule_UploadDaoFactory(module, uploadDBProvider);
  }
}

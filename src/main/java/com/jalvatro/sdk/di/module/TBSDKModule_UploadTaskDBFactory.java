/*
 * Supplies the UploadDB by handing each request to the module's uploadTaskDB() method. The method
 * name differs from the type it returns.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.UploadDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_UploadTaskDBFactory implements Factory<UploadDB> {
  private final TBSDKModule module;

  public TBSDKModule_UploadTaskDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * No instance is kept between calls, so reuse depends on the module. The UploadDAO binding reads
   * this through its provider, and a null database throws NullPointerException.
   */
  @Override
  public UploadDB get() {
    return Preconditions.checkNotNull(
        module.uploadTaskDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadDB> create(TBSDKModule module) {
    return new TBSDKModule_UploadTaskDBFactory(module);
  }
}

/*
 * Supplies the ServerDB by handing each request to the module's serverDB() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.ServerDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_ServerDBFactory implements Factory<ServerDB> {
  private final TBSDKModule module;

  public TBSDKModule_ServerDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * This class keeps no instance between calls, so any single-database guarantee rests on the
   * module. A null database throws NullPointerException.
   */
  @Override
  public ServerDB get() {
    return Preconditions.checkNotNull(
        module.serverDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerDB> create(TBSDKModule module) {
    return new TBSDKModule_ServerDBFactory(module);
  }
}

/*
 * Produces a ServerDAO by pulling a ServerDB from its provider and passing it to the module's
 * serverDao method, so this binding depends on the ServerDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.ServerDB;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_ServerDaoFactory implements Factory<ServerDAO> {
  private final TBSDKModule module;

  private final Provider<ServerDB> serverDBProvider;

  public TBSDKModule_ServerDaoFactory(TBSDKModule module, Provider<ServerDB> serverDBProvider) {
    this.module = module;
    this.serverDBProvider = serverDBProvider;
  }

  /**
   * The database provider is queried first on every call, then the module. A null DAO is turned
   * into a NullPointerException rather than being returned.
   */
  @Override
  public ServerDAO get() {
    return Preconditions.checkNotNull(
        module.serverDao(serverDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerDAO> create(TBSDKModule module, Provider<ServerDB> serverDBProvider) {
    return new TBSDKModule_ServerDaoFactory(module, serverDBProvider);
  }
}

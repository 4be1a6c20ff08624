/*
 * Dagger factory for Gson. It calls TBSDKModule.gson() on every get and caches nothing. A null
 * result throws a NullPointerException at once, with the message given below.
 */
package com.jalvatro.sdk.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_GsonFactory implements Factory<Gson> {
  private final TBSDKModule module;

  public TBSDKModule_GsonFactory(TBSDKModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(TBSDKModule module) {
    return new TBSDKModule_GsonFactory(module);
  }
}

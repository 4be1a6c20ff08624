/*
 * Dagger factory that supplies a Context by calling TBSDKModule.context() on every get, with no
 * caching here. If that method returns null, the call fails at once with a NullPointerException
 * instead of injecting null.
 */
package com.jalvatro.sdk.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_ContextFactory implements Factory<Context> {
  private final TBSDKModule module;

  public TBSDKModule_ContextFactory(TBSDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TBSDKModule module) {
    return new TBSDKModule_ContextFactory(module);
  }
}

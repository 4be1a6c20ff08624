/*
 * Supplies the TBApplication by handing each request to the module's application() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.TBApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_ApplicationFactory implements Factory<TBApplication> {
  private final TBSDKModule module;

  public TBSDKModule_ApplicationFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * Other bindings, such as the Retrofit one, request this value through a provider. A null return
   * here therefore surfaces in them as a NullPointerException.
   */
  @Override
  public TBApplication get() {
    return Preconditions.checkNotNull(
        module.application(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TBApplication> create(TBSDKModule module) {
    return new TBSDKModule_ApplicationFactory(module);
  }
}

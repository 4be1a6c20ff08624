/*
 * Returns the JalvatroApplication that the application module provides, asking the module on each
 * get and failing with NullPointerException if it returns null, so consumers never receive a null
 * application.
 */
package com.jalvatro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBApplicationModule_ProvidersTBApplicationFactory
    implements Factory<JalvatroApplication> {
  private final TBApplicationModule module;

  public TBApplicationModule_ProvidersTBApplicationFactory(TBApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JalvatroApplication get() {
    return Preconditions.checkNotNull(
        module.providersTBApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JalvatroApplication> create(TBApplicationModule module) {
    return new TBApplicationModule_ProvidersTBApplicationFactory(module);
  }
}

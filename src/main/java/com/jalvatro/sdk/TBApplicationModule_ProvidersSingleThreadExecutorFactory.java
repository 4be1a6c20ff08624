/*
 * Supplies the SingleThreadExecutor from the application module's providersSingleThreadExecutor,
 * calling it anew on each get and throwing NullPointerException with a message if it yields null;
 * the component wraps it in DoubleCheck so one instance is shared.
 */
package com.jalvatro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBApplicationModule_ProvidersSingleThreadExecutorFactory
    implements Factory<SingleThreadExecutor> {
  private final TBApplicationModule module;

  public TBApplicationModule_ProvidersSingleThreadExecutorFactory(TBApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SingleThreadExecutor get() {
    return Preconditions.checkNotNull(
        module.providersSingleThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleThreadExecutor> create(TBApplicationModule module) {
    return new TBApplicationModule_ProvidersSingleThreadExecutorFactory(module);
  }
}

/*
 * Supplies the Executor by calling the application module's providersExecutor on every get,
 * throwing NullPointerException with a message if that method returns null; caching, when wanted,
 * comes from the provider that wraps this factory.
 */
package com.jalvatro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class TBApplicationModule_ProvidersExecutorFactory implements Factory<Executor> {
  private final TBApplicationModule module;

  public TBApplicationModule_ProvidersExecutorFactory(TBApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.providersExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(TBApplicationModule module) {
    return new TBApplicationModule_ProvidersExecutorFactory(module);
  }
}

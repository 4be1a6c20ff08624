/*
 * Builds the TBRepoFactory from the room module using four inputs pulled from providers: the
 * application, a general Executor, a SingleThreadExecutor and the TBDaoFactory. Nothing is fetched
 * until get, which resolves the providers in argument order and passes the results straight to
 * providersTBRepoFactory, throwing NullPointerException if the module returns null.
 */
package com.jalvatro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TBRoomModule_ProvidersTBRepoFactoryFactory implements Factory<TBRepoFactory> {
  private final TBRoomModule module;

  private final Provider<JalvatroApplication> jalvatroApplicationProvider;

  /**
   * Two executor providers are kept apart because the module method takes both a general Executor
   * and the SingleThreadExecutor type.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<SingleThreadExecutor> singleThreadExecutorProvider;

  private final Provider<TBDaoFactory> tbDaoFactoryProvider;

  public TBRoomModule_ProvidersTBRepoFactoryFactory(
      TBRoomModule module,
      Provider<JalvatroApplication> jalvatroApplicationProvider,
      Provider<Executor> executorProvider,
      Provider<SingleThreadExecutor> singleThreadExecutorProvider,
      Provider<TBDaoFactory> tbDaoFactoryProvider) {
    // Each assert guards only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when get calls it.
    assert module != null;
    this.module = module;
    assert jalvatroApplicationProvider != null;
    this.jalvatroApplicationProvider = jalvatroApplicationProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert singleThreadExecutorProvider != null;
    this.singleThreadExecutorProvider = singleThreadExecutorProvider;
    assert tbDaoFactoryProvider != null;
    this.tbDaoFactoryProvider = tbDaoFactoryProvider;
  }

  @Override
  public TBRepoFactory get() {
    // Fetching tbDaoFactoryProvider last means the database, DAO and DAO factory are built only
    // after the application and executors are obtained.
    return Preconditions.checkNotNull(
        module.providersTBRepoFactory(
            jalvatroApplicationProvider.get(),
            executorProvider.get(),
            singleThreadExecutorProvider.get(),
            tbDaoFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TBRepoFactory> create(
      TBRoomModule module,
      Provider<JalvatroApplication> jalvatroApplicationProvider,
      Provider<Executor> executorProvider,
      Provider<SingleThreadExecutor> singleThreadExecutorProvider,
      Provider<TBDaoFactory> tbDaoFactoryProvider) {
    return new TBRoomModule_ProvidersTBRepoFactoryFactory(
        module,
        jalvatroApplicationProvider,
        executorProvider,
        singleThreadExecutorProvider,
        tbDaoFactoryProvider);
  }
}

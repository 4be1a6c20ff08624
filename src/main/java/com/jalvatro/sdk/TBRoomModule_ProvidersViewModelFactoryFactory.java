/*
 * Supplies the ViewModelProvider.Factory binding for dependency injection by asking TBRoomModule
 * to build one from a TBRepoFactory taken from the given provider.
 */
package com.jalvatro.sdk;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBRoomModule_ProvidersViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final TBRoomModule module;

  private final Provider<TBRepoFactory> repoFactoryProvider;

  public TBRoomModule_ProvidersViewModelFactoryFactory(
      TBRoomModule module, Provider<TBRepoFactory> repoFactoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert repoFactoryProvider != null;
    this.repoFactoryProvider = repoFactoryProvider;
  }

  /**
   * Nothing is cached: each call fetches a fresh value from repoFactoryProvider and calls the
   * module again, and a null result throws with the message below.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return Preconditions.checkNotNull(
        module.providersViewModelFactory(repoFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewModelProvider.Factory> create(
      TBRoomModule module, Provider<TBRepoFactory> repoFactoryProvider) {
    return new TBRoomModule_ProvidersViewModelFactoryFactory(module, repoFactoryProvider);
  }
}

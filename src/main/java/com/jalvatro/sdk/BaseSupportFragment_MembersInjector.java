/*
 * Fills the viewModelFactory field of a BaseSupportFragment from a provider, asking that provider
 * for a value on every injection; any caching depends on the provider passed in.
 */
package com.jalvatro.sdk;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSupportFragment_MembersInjector implements MembersInjector<BaseSupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseSupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {

    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseSupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseSupportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseSupportFragment instance) {
    // Rejects null before touching the field, so the failure names its cause instead of being a
    // bare field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      BaseSupportFragment instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Static form for callers holding their own provider; unlike injectMembers it does not check
    // instance for null, so a null instance fails on the field access.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}

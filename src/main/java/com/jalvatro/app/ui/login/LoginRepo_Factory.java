/*
 * Produces a new LoginRepo on each get by passing the TBApi from its provider to the constructor;
 * create wraps a provider in this factory.
 */
package com.jalvatro.app.ui.login;

import com.jalvatro.sdk.data.net.TBApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepo_Factory implements Factory<LoginRepo> {
  private final Provider<TBApi> apiProvider;

  public LoginRepo_Factory(Provider<TBApi> apiProvider) {
    // This is only checked when assertions are enabled; otherwise a null provider fails on the
    // first get call.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepo get() {
    return new LoginRepo(apiProvider.get());
  }

  public static Factory<LoginRepo> create(Provider<TBApi> apiProvider) {
    return new LoginRepo_Factory(apiProvider);
  }
}

/*
 * Creates OrderViewModel objects. Three dependencies are fetched from providers and passed to the
 * constructor, and the members injector then completes the new object.
 */
package com.jalvatro.app.ui.order;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  /**
   * Applied after the constructor returns, for injection the constructor does not take.
   */
  private final MembersInjector<OrderViewModel> membersInjector;

  private final Provider<ServerDAO> serverDaoProvider;

  private final Provider<TBApi> tbApiProvider;

  private final Provider<CleenAccountManager> accountManagerProvider;

  /**
   * All four arguments are required; no provider or injector is optional.
   */
  public OrderViewModel_Factory(
      MembersInjector<OrderViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<CleenAccountManager> accountManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serverDaoProvider != null;
    this.serverDaoProvider = serverDaoProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public OrderViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order DAO, TBApi,
    // account manager. That order must match the constructor's parameter order. A new view model
    // is made on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderViewModel(
            serverDaoProvider.get(), tbApiProvider.get(), accountManagerProvider.get()));
  }

  public static Factory<OrderViewModel> create(
      MembersInjector<OrderViewModel> membersInjector,
      Provider<ServerDAO> serverDaoProvider,
      Provider<TBApi> tbApiProvider,
      Provider<CleenAccountManager> accountManagerProvider) {
    return new OrderViewModel_Factory(
        membersInjector, serverDaoProvider, tbApiProvider, accountManagerProvider);
  }
}

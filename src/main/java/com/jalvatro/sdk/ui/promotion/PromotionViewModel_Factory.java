/*
 * Builds a PromotionViewModel on demand. get pulls a TBApi, an SDKConfig and a ServerDAO from
 * their providers, passes them to the constructor, then runs the members injector over the new
 * object and returns it. The factory keeps no instance, so each get yields a new view model. Any
 * sharing must come from a scoped provider wrapped around this factory.
 */
package com.jalvatro.sdk.ui.promotion;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  /**
   * Applied after construction to fill any field or method injection points the view model
   * declares.
   */
  private final MembersInjector<PromotionViewModel> promotionViewModelMembersInjector;

  private final Provider<TBApi> tbApiProvider;

  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<ServerDAO> serverDAOProvider;

  public PromotionViewModel_Factory(
      MembersInjector<PromotionViewModel> promotionViewModelMembersInjector,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDAOProvider) {
    this.promotionViewModelMembersInjector = promotionViewModelMembersInjector;
    this.tbApiProvider = tbApiProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.serverDAOProvider = serverDAOProvider;
  }

  @Override
  public PromotionViewModel get() {
    // The providers are called in constructor-argument order: API, config, then DAO. If any get
    // throws, no view model is built and the members injector never runs.
    return MembersInjectors.injectMembers(
        promotionViewModelMembersInjector, new PromotionViewModel(tbApiProvider.get(), sdkConfigProvider.get(), serverDAOProvider.get()));
  }

  /**
   * Static entry point that only wraps the four arguments in a new factory. Nothing is resolved
   * until get is called.
   */
  public static Factory<PromotionViewModel> create(
      MembersInjector<PromotionViewModel> promotionViewModelMembersInjector,
      Provider<TBApi> tbApiProvider,
      Provider<SDKConfig> sdkConfigProvider,
      Provider<ServerDAO> serverDAOProvider) {
    return new PromotionViewModel_Factory(promotionViewModelMembersInjector, tbApiProvider, sdkConfigProvider, serverDAOProvider);
  }
}

/*
 * Injects a PromotionListFragment. It first sets the child-fragment dispatcher through the
 * DaggerFragment helper, then hands the fragment a PromotionViewModel through setViewModel.
 */
package com.jalvatro.sdk.ui.promotion;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PromotionListFragment_MembersInjector
    implements MembersInjector<PromotionListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Whatever this provider returns goes straight to setViewModel. When it is an unscoped
   * PromotionViewModel_Factory, each injection builds a separate view model.
   */
  private final Provider<PromotionViewModel> promotionViewModelProvider;

  public PromotionListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PromotionViewModel> promotionViewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.promotionViewModelProvider = promotionViewModelProvider;
  }

  public static MembersInjector<PromotionListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PromotionViewModel> promotionViewModelProvider) {
    return new PromotionListFragment_MembersInjector(childFragmentInjectorProvider, promotionViewModelProvider);
  }

  @Override
  public void injectMembers(PromotionListFragment instance) {
    // Rejects a null fragment before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The view model is requested only after the child injector is set. If this provider throws,
    // the fragment keeps the dispatcher but gets no view model.
    instance.setViewModel(promotionViewModelProvider.get());
  }
}

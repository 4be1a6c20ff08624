/*
 * Injects a ShoppingCartActivity in three steps: the support-fragment dispatcher, then the
 * framework-fragment dispatcher, both through the DaggerAppCompatActivity helpers, and finally a
 * ShoppingCartViewModel through setViewModel. create stores the three providers. injectMembers
 * uses all three on each call, so the activity holds its dispatchers before its view model is set.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector
    implements MembersInjector<ShoppingCartActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Its result is passed directly to setViewModel. The same view model type is also supplied to
   * ShoppingCartListFragment, and the two share one instance only if the binding behind both
   * providers is scoped.
   */
  private final Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

  public ShoppingCartActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShoppingCartViewModel> shoppingCartViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.shoppingCartViewModelProvider = shoppingCartViewModelProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ShoppingCartViewModel> shoppingCartViewModelProvider) {
    return new ShoppingCartActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        shoppingCartViewModelProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    // A null activity stops injection before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two dispatcher fields are independent. Setting them before the view model means a
    // failure in the view-model provider still leaves the dispatchers set.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Runs last. If the provider throws, the activity has both dispatchers but no view model.
    instance.setViewModel(shoppingCartViewModelProvider.get());
  }
}

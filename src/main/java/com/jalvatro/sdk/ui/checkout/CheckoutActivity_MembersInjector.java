/*
 * Fills the injectable members of a CheckoutActivity that already exists. injectMembers first
 * hands the support and framework fragment-injector providers to the DaggerAppCompatActivity
 * base-class helper, then sets the checkout view model through setViewModel with one value from
 * its provider. All three providers are fixed at construction and reused for every activity
 * injected.
 */
package com.jalvatro.sdk.ui.checkout;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework Fragment type is written out in full because the imported Fragment name refers
   * to the support-library class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CheckoutViewModel> checkoutViewModelProvider;

  public CheckoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CheckoutViewModel> checkoutViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.checkoutViewModelProvider = checkoutViewModelProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CheckoutViewModel> checkoutViewModelProvider) {
    return new CheckoutActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        checkoutViewModelProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // A null activity is rejected before any provider is touched, so nothing is resolved for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the providers themselves, not resolved values; only the view
    // model below is resolved during this call.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // If this provider throws, the base-class injectors have already been set, leaving the
    // activity partly injected.
    instance.setViewModel(checkoutViewModelProvider.get());
  }
}

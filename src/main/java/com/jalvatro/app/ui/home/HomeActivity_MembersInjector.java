/*
 * Fills a HomeActivity with its two fragment-dispatching injectors and an account manager. All
 * three providers are fixed at construction. Each injectMembers call rejects a null activity and
 * sets the support and framework fragment injectors through the base-activity helpers. Only then
 * does it pass a CleenAccountManager from its provider to setCleenAm, so the base-class fields are
 * filled before the activity's own setter runs.
 */
package com.jalvatro.app.ui.home;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the account manager. get is called once per injection, so whether activities share
   * one manager depends on the binding's scope.
   */
  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    // Assertions are off unless they are enabled, so without them a null provider is stored and
    // fails only when it is later used.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new HomeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        cleenAccountManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Checked first so that a null activity never reaches the helpers or the account-manager
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.setCleenAm(cleenAccountManagerProvider.get());
  }
}

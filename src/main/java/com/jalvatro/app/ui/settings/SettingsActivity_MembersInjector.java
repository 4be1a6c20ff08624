/*
 * Fills a SettingsActivity after it has been created. It first sets the two fragment-injection
 * dispatchers that DaggerAppCompatActivity needs, then passes an account manager to the activity's
 * setCleenAm setter. The three providers arrive once, through the constructor or create, and are
 * kept. Each injectMembers call reads them again, so whether activities share one account manager
 * depends on how that provider is bound.
 */
package com.jalvatro.app.ui.settings;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;
  private final Provider<CleenAccountManager> cleenAm;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<CleenAccountManager> cleenAm) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers, with a NullPointerException.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert cleenAm != null;
    this.cleenAm = cleenAm;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<CleenAccountManager> cleenAm) {
    return new SettingsActivity_MembersInjector(
        supportFragmentInjector, frameworkFragmentInjector, cleenAm);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null target is rejected at once with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass setter, which is the order Dagger uses for
    // member injection. Each helper receives the provider itself, not its value.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjector);
    // get() runs on every injection, so the activity receives whatever the provider yields at that
    // moment, not a value captured at construction.
    instance.setCleenAm(cleenAm.get());
  }
}

/*
 * Fills the injectable members of a FollowersActivity, which takes two fragment injectors: one for
 * support-library fragments and one for framework android.app fragments. injectMembers hands each
 * provider to the matching DaggerAppCompatActivity helper, support first and framework second. The
 * two providers are captured once in the constructor and read again on every call.
 */
package com.jalvatro.app.ui.followers;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FollowersActivity_MembersInjector implements MembersInjector<FollowersActivity> {
  /**
   * Feeds the injector for support-library Fragment, which is the Fragment imported at the top.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Feeds the injector for android.app.Fragment, written out in full because the short name
   * Fragment already refers to the support class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public FollowersActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<FollowersActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new FollowersActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FollowersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper takes the provider rather than a value from it, so the activity receives one
    // injector per fragment family.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
  }

}

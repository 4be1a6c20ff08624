/*
 * Fills in the two fragment injectors that CommentActivity inherits from DaggerAppCompatActivity,
 * one for support-library fragments and one for framework fragments. The providers are stored at
 * construction, by the constructor or create(). They are resolved only when injectMembers hands
 * each one to the DaggerAppCompatActivity_MembersInjector helper for its matching field.
 */
package com.jalvatro.app.ui.comment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector
    implements MembersInjector<CommentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public CommentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider fails later,
    // during injection.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static alternative to the constructor, exposing the result as the MembersInjector interface.
   */
  public static MembersInjector<CommentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new CommentActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // Failing early on null gives a clear message rather than an error inside the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two injectors are needed because support and framework fragments are separate class
    // hierarchies with separate dispatch maps.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
  }
}

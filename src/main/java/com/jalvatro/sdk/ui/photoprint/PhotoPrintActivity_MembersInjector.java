/*
 * Fills the injectable fields of a PhotoPrintActivity after the activity has been created. The two
 * fragment-injector providers held here go to the DaggerAppCompatActivity helpers, support first
 * and then framework, and those helpers set the activity's fields. The static create method and
 * the constructor build the same object. Both providers are only stored here and are handed on
 * whole when injectMembers runs.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PhotoPrintActivity_MembersInjector implements MembersInjector<PhotoPrintActivity> {
  /**
   * Supplies the dispatcher for support-library fragments; the field below covers
   * android.app.Fragment instead.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public PhotoPrintActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<PhotoPrintActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new PhotoPrintActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * Must run on a live activity instance. Each call passes the same two providers again, so
   * injecting twice repeats both assignments.
   */
  @Override
  public void injectMembers(PhotoPrintActivity instance) {
    // A null activity stops here with a NullPointerException, before either provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
  }
}

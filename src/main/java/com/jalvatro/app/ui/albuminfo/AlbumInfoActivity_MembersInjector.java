/*
 * Fills in the two fragment injectors that AlbumInfoActivity inherits from Dagger's
 * DaggerAppCompatActivity, so that fragments hosted by the activity can ask it for their own
 * injection. The constructor, or the static create(), only stores two providers. Nothing is
 * resolved until injectMembers runs. At that point each provider goes to the
 * DaggerAppCompatActivity_MembersInjector helper that sets the matching inherited field.
 */
package com.jalvatro.app.ui.albuminfo;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AlbumInfoActivity_MembersInjector
    implements MembersInjector<AlbumInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public AlbumInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    // These asserts only fire when assertions are enabled, so otherwise a null provider is stored
    // and fails only later inside injectMembers.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static alternative to the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AlbumInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new AlbumInfoActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AlbumInfoActivity instance) {
    // Rejecting null up front gives a clear message instead of a failure deep inside the helper
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Support-library fragments and framework android.app fragments use separate dispatching
    // injectors, one per inherited field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
  }
}

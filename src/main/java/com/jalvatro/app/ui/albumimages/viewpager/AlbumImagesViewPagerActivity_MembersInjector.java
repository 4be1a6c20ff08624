/*
 * Prepares an AlbumImagesViewPagerActivity with support and framework fragment injectors and an
 * AlbumImagesViewModel from the albumimages package, the same view model type the grid activity
 * receives. injectMembers applies the three providers stored at construction in a fixed order:
 * support fragments, then framework fragments, then the view model through setViewModel.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import android.support.v4.app.Fragment;

import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AlbumImagesViewPagerActivity_MembersInjector implements MembersInjector<AlbumImagesViewPagerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Fetched once per injection rather than at construction, so each activity gets whatever its
   * provider yields at that moment.
   */
  private final Provider<AlbumImagesViewModel> viewModelProvider;

  public AlbumImagesViewPagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AlbumImagesViewModel> viewModelProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored unchecked.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlbumImagesViewPagerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AlbumImagesViewModel> viewModelProvider) {
    return new AlbumImagesViewPagerActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelProvider);
  }

  /**
   * A null activity is rejected with a NullPointerException before any provider is used, so a
   * failed call leaves no fields half-set.
   */
  @Override
  public void injectMembers(AlbumImagesViewPagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

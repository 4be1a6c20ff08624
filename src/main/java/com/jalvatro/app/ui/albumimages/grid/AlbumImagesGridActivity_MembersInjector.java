/*
 * Prepares an AlbumImagesGridActivity by setting its two fragment injectors and its view model.
 * The three providers are fixed at construction. injectMembers reads them in order, taking a view
 * model from its provider on every call and passing it to setViewModel.
 */
package com.jalvatro.app.ui.albumimages.grid;

import android.support.v4.app.Fragment;

import com.jalvatro.app.ui.albumimages.AlbumImagesViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AlbumImagesGridActivity_MembersInjector
    implements MembersInjector<AlbumImagesGridActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Asked once per injectMembers call, so whether activities share one view model depends on how
   * this provider is scoped.
   */
  private final Provider<AlbumImagesViewModel> viewModelProvider;

  public AlbumImagesGridActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AlbumImagesViewModel> viewModelProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlbumImagesGridActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AlbumImagesViewModel> viewModelProvider) {
    return new AlbumImagesGridActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelProvider);
  }

  /**
   * The null check comes first, so a null activity fails before any provider is used or any field
   * is written. The fragment injectors are set before the view model, in the same order as the
   * base activity injector.
   */
  @Override
  public void injectMembers(AlbumImagesGridActivity instance) {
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

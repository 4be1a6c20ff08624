/*
 * Fills the injectable members of an already created BookActivity. It sets the two fragment
 * injectors that its DaggerAppCompatActivity base uses, then hands a BookViewModel to
 * setViewModel. The three providers are captured at construction and queried again on every
 * injectMembers call. Whether the activity gets a fresh or a shared view model therefore depends
 * on how that provider was bound.
 */
package com.jalvatro.sdk.ui.album.editor;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BookActivity_MembersInjector implements MembersInjector<BookActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<BookViewModel> bookViewModelProvider;

  public BookActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<BookViewModel> bookViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.bookViewModelProvider = bookViewModelProvider;
  }

  /**
   * Static factory that does the same as the constructor but exposes only the MembersInjector
   * interface to callers.
   */
  public static MembersInjector<BookActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<BookViewModel> bookViewModelProvider) {
    return new BookActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        bookViewModelProvider);
  }

  @Override
  public void injectMembers(BookActivity instance) {
    // A null target fails here with an explicit message rather than inside the base-class
    // injection helpers further down.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector fields are set first and the view model last; each step reads its
    // provider only at this point.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.setViewModel(bookViewModelProvider.get());
  }
}

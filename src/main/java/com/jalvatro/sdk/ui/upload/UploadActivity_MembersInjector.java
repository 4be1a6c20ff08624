/*
 * Fills an UploadActivity's fields from providers: first the two fragment injectors the
 * DaggerAppCompatActivity base needs, then the view model through its setter. The providers are
 * asked again on each injection, so a provider that makes new instances gives every activity its
 * own view model. create only wraps the three providers. Work happens when injectMembers is
 * called, normally when the base class injects the activity in onCreate.
 */
package com.jalvatro.sdk.ui.upload;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UploadActivity_MembersInjector
    implements MembersInjector<UploadActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<UploadViewModel> uploadViewModelProvider;

  public UploadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<UploadViewModel> uploadViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.uploadViewModelProvider = uploadViewModelProvider;
  }

  public static MembersInjector<UploadActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<UploadViewModel> uploadViewModelProvider) {
    return new UploadActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        uploadViewModelProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    // A null instance is refused at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are set before the subclass's view model, following the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.setViewModel(uploadViewModelProvider.get());
  }
}

/*
 * Fills the injectable members of an existing PhoneCaseEditorActivity. The support and framework
 * fragment-injector providers go to the DaggerAppCompatActivity base-class helper first. Then
 * setViewModel receives one PhoneCaseViewModel resolved from its provider. The three providers are
 * set at construction and shared by every activity this injector handles.
 */
package com.jalvatro.sdk.ui.phonecase;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PhoneCaseEditorActivity_MembersInjector
    implements MembersInjector<PhoneCaseEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework Fragment class is spelled out in full to avoid a clash with the imported
   * support-library Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PhoneCaseViewModel> phoneCaseViewModelProvider;

  public PhoneCaseEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PhoneCaseViewModel> phoneCaseViewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.phoneCaseViewModelProvider = phoneCaseViewModelProvider;
  }

  public static MembersInjector<PhoneCaseEditorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PhoneCaseViewModel> phoneCaseViewModelProvider) {
    return new PhoneCaseEditorActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        phoneCaseViewModelProvider);
  }

  @Override
  public void injectMembers(PhoneCaseEditorActivity instance) {
    // The null check comes before any injection, so a null activity never causes a provider to be
    // resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers receive the providers unresolved; the view model provider is the only
    // one called here.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // If resolving the view model throws, the base-class fields are already set and the activity
    // is left partly injected.
    instance.setViewModel(phoneCaseViewModelProvider.get());
  }
}

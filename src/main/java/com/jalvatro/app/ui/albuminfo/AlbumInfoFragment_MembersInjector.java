/*
 * Injects an AlbumInfoFragment in three steps. It first sets the child-fragment injector inherited
 * from DaggerFragment, then passes the view model to setViewModel and the account manager to
 * setCleenAm. The three providers are stored at construction and each is asked for a value only
 * inside injectMembers. Every injection call therefore receives whatever the provider's binding
 * yields at that moment.
 */
package com.jalvatro.app.ui.albuminfo;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlbumInfoFragment_MembersInjector
    implements MembersInjector<AlbumInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AlbumInfoViewModel> viewModelProvider;

  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public AlbumInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AlbumInfoViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    // Assertions only check for null when enabled; with them off a null provider surfaces as an
    // exception during injectMembers.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  /**
   * Static alternative to the constructor, with the same provider order.
   */
  public static MembersInjector<AlbumInfoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AlbumInfoViewModel> viewModelProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new AlbumInfoFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider, cleenAccountManagerProvider);
  }

  @Override
  public void injectMembers(AlbumInfoFragment instance) {
    // A null fragment is rejected before any provider is resolved, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field goes through DaggerFragment's own injector helper, because it belongs to
    // the base class rather than to AlbumInfoFragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // Setter injection: the fragment receives these two values through public setters, not field
    // assignment.
    instance.setViewModel(viewModelProvider.get());
    instance.setCleenAm(cleenAccountManagerProvider.get());
  }
}

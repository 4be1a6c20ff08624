/*
 * Completes injection of an existing NotificationCenterFragment. It sets the child-fragment
 * dispatcher held by the DaggerFragment base, then passes a NotificationCenterViewModel to
 * setViewModel. Both providers are stored through create or the constructor. Each injectMembers
 * call takes a value from each one, so the provider's scoping decides whether two fragments get
 * the same view model.
 */
package com.jalvatro.app.ui.notificationcenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  // Dispatcher that lets this fragment inject its own child fragments through the DaggerFragment
  // base.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<NotificationCenterViewModel> viewModelProvider;

  public NotificationCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<NotificationCenterViewModel> viewModelProvider) {
    // Enforced only when assertions are enabled. A null provider otherwise goes unnoticed until
    // injectMembers dereferences it.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<NotificationCenterViewModel> viewModelProvider) {
    return new NotificationCenterFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Throws before any provider is queried, so nothing is built for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class member first, subclass setter second: superclass members are filled before the
    // subclass's own.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.setViewModel(viewModelProvider.get());
  }
}

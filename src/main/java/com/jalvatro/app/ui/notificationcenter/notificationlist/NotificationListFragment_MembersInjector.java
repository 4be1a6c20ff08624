/*
 * Fills a NotificationListFragment's dependencies after the fragment already exists. A component
 * builds the injector through create with two providers, and each injectMembers call pulls values
 * from them. The child-fragment injector goes into the DaggerFragment base class first, and then
 * the fragment's view model is set.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector
    implements MembersInjector<NotificationListFragment> {
  /**
   * Supplies the dispatcher the fragment's DaggerFragment base uses to inject its own child
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<NotificationViewModel> viewModelProvider;

  public NotificationListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<NotificationViewModel> viewModelProvider) {
    // The assert statements check only when the JVM runs with assertions enabled; otherwise a null
    // provider is kept and fails later at get().
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<NotificationViewModel> viewModelProvider) {
    return new NotificationListFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The library helper receives the provider itself and reads the value from it.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // The provider is asked again on every injection, so whether fragments share a view model
    // depends on how that binding is scoped.
    instance.setViewModel(viewModelProvider.get());
  }
}

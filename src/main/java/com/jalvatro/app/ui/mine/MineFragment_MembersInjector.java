/*
 * Completes injection of an existing MineFragment. It gives the DaggerFragment base its
 * child-fragment dispatcher and passes a CleenAccountManager to setCleenAm. The two providers are
 * fixed through create or the constructor. Every injectMembers call asks both providers again, so
 * calling it twice sets both members a second time.
 */
package com.jalvatro.app.ui.mine;

import android.support.v4.app.Fragment;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  // Source of the dispatcher the DaggerFragment base uses to inject MineFragment's child
  // fragments.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<CleenAccountManager> cleenAccountManagerProvider;

  public MineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    // Checked only when assertions are enabled. Without them a null provider is kept and fails
    // later, at the first injectMembers call.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert cleenAccountManagerProvider != null;
    this.cleenAccountManagerProvider = cleenAccountManagerProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<CleenAccountManager> cleenAccountManagerProvider) {
    return new MineFragment_MembersInjector(
        childFragmentInjectorProvider, cleenAccountManagerProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fails before touching any provider, so no value is fetched for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited member is set before MineFragment's own setter, matching Dagger's
    // supertype-first order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.setCleenAm(cleenAccountManagerProvider.get());
  }
}

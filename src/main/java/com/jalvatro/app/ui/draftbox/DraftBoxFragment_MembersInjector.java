/*
 * Fills the injectable members of a DraftBoxFragment. Its one step is to pass the child-fragment
 * injector provider, captured in the constructor, to the shared DaggerFragment helper. Unlike the
 * comment and followers fragments, it sets no view model.
 */
package com.jalvatro.app.ui.draftbox;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DraftBoxFragment_MembersInjector implements MembersInjector<DraftBoxFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DraftBoxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DraftBoxFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new DraftBoxFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DraftBoxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a value taken from it, so the helper decides when to
    // call get.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
  }

}

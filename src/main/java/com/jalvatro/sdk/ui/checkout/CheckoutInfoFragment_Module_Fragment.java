/*
 * Declares a subcomponent that injects CheckoutInfoFragment and adds its builder to the
 * support-fragment injector map under the CheckoutInfoFragment key. The Fragment type here is the
 * support-library class, matching the FragmentKey used.
 */
package com.jalvatro.sdk.ui.checkout;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CheckoutInfoFragment_Module_Fragment.CheckoutInfoFragmentSubcomponent.class)
public abstract class CheckoutInfoFragment_Module_Fragment {
  /**
   * The class exists only for its annotations and binding method, so it is never instantiated.
   */
  private CheckoutInfoFragment_Module_Fragment() {}

  /**
   * No modules are listed, so the fragment sees only bindings inherited from its parent component.
   */
  @Subcomponent
  public interface CheckoutInfoFragmentSubcomponent
      extends AndroidInjector<CheckoutInfoFragment> {
    @Subcomponent.Builder
    public abstract static class Builder
        extends AndroidInjector.Builder<CheckoutInfoFragment> {}
  }

  /** Registers the subcomponent builder as the injector factory for {@link CheckoutInfoFragment}. */
  @Binds
  @IntoMap
  @FragmentKey(CheckoutInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CheckoutInfoFragmentSubcomponent.Builder builder);
}

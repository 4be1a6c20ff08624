/*
 * Adds PromotionListFragment, keyed by its class, to Dagger's support-fragment injector map and
 * declares the subcomponent that injects it.
 */
package com.jalvatro.sdk.ui.promotion;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PromotionListFragment_Module_Fragment.PromotionListFragmentSubcomponent.class)
public abstract class PromotionListFragment_Module_Fragment {
  private PromotionListFragment_Module_Fragment() {}

  /**
   * The map key is the support Fragment type, matching the imported
   * android.support.v4.app.Fragment. A framework fragment key would go into a different map.
   */
  @Binds
  @IntoMap
  @FragmentKey(PromotionListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PromotionListFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules of its own, so it injects from bindings visible in its parent graph.
   */
  @Subcomponent
  public interface PromotionListFragmentSubcomponent
      extends AndroidInjector<PromotionListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PromotionListFragment> {}
  }
}

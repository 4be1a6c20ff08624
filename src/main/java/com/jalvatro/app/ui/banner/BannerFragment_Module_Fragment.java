/*
 * Registers BannerFragment in Dagger's fragment injector map by binding its subcomponent Builder
 * under the key BannerFragment.class. A DispatchingAndroidInjector<Fragment> can then look the
 * builder up and create a BannerFragmentSubcomponent when the fragment asks to be injected.
 */
package com.jalvatro.app.ui.banner;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BannerFragment_Module_Fragment.BannerFragmentSubcomponent.class)
public abstract class BannerFragment_Module_Fragment {
  @Binds
  @IntoMap
  @FragmentKey(BannerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BannerFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so BannerFragment's dependencies must be available in the
   * parent graph.
   */
  @Subcomponent
  public interface BannerFragmentSubcomponent extends AndroidInjector<BannerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BannerFragment> {}
  }
}

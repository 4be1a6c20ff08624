package com.jalvatro.app.ui.banner;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects BannerFragment, with no modules of its own.
 */
@dagger.Module(subcomponents = BannerFragment_Module_Fragment.BannerFragmentSubcomponent.class)
public abstract class BannerFragment_Module_Fragment {
  @Subcomponent
  public interface BannerFragmentSubcomponent extends AndroidInjector<BannerFragment> {
    abstract class Builder extends AndroidInjector.Builder<BannerFragment> {}
  }
}

/*
 * Declares PreviewFragment's subcomponent, an AndroidInjector<PreviewFragment> with no modules of
 * its own. The subcomponent is listed in this module's subcomponents, so it becomes available
 * wherever the module is included.
 */
package com.jalvatro.sdk.ui.album.preview;

import android.support.v4.app.Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;

@dagger.Module(subcomponents = PreviewFragment_Module_Fragment.PreviewFragmentSubcomponent.class)
public abstract class PreviewFragment_Module_Fragment {
  private PreviewFragment_Module_Fragment() {}

  @FragmentKey(PreviewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PreviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PreviewFragmentSubcomponent extends AndroidInjector<PreviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<PreviewFragment> {}
  }
}

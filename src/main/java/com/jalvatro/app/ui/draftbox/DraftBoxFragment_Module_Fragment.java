/*
 * Declares a Dagger module for DraftBoxFragment that names the fragment's subcomponent and binds
 * that subcomponent's Builder as the fragment's injector factory.
 */
package com.jalvatro.app.ui.draftbox;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DraftBoxFragment_Module_Fragment.DraftBoxFragmentSubcomponent.class)
public abstract class DraftBoxFragment_Module_Fragment {
  @Binds
  @IntoMap
  @FragmentKey(DraftBoxFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      DraftBoxFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DraftBoxFragmentSubcomponent extends AndroidInjector<DraftBoxFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DraftBoxFragment> {}
  }
}

/*
 * Declares a Dagger module whose subcomponent injects PhotoPrintPreviewFragment. The @Binds
 * @IntoMap method adds the subcomponent's Builder, typed as an AndroidInjector.Factory, to a
 * multibound map under the PhotoPrintPreviewFragment class key. A dispatching injector can then
 * find the factory for that fragment class.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PhotoPrintPreviewFragment_Module_Fragment.PhotoPrintPreviewFragmentSubcomponent.class)
public abstract class PhotoPrintPreviewFragment_Module_Fragment {
  /**
   * The private constructor keeps this abstract module from being created.
   */
  private PhotoPrintPreviewFragment_Module_Fragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PhotoPrintPreviewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PhotoPrintPreviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PhotoPrintPreviewFragmentSubcomponent extends AndroidInjector<PhotoPrintPreviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotoPrintPreviewFragment> {}
  }
}

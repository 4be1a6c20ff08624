/*
 * Declares a Dagger module whose subcomponent injects PhotoPrintChangeCountFragment. Its Builder
 * extends AndroidInjector.Builder, and the abstract method pairs that builder with the fragment
 * class under a support-library FragmentKey.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.support.v4.app.Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;

@dagger.Module(subcomponents = PhotoPrintChangeCountFragment_Module_Fragment.PhotoPrintChangeCountFragmentSubcomponent.class)
public abstract class PhotoPrintChangeCountFragment_Module_Fragment {
  /**
   * The private constructor keeps this abstract module from being created.
   */
  private PhotoPrintChangeCountFragment_Module_Fragment() {}

  @FragmentKey(PhotoPrintChangeCountFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PhotoPrintChangeCountFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PhotoPrintChangeCountFragmentSubcomponent extends AndroidInjector<PhotoPrintChangeCountFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotoPrintChangeCountFragment> {}
  }
}

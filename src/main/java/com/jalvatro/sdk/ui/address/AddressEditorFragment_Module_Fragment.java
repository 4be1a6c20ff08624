/*
 * Binds the builder of a subcomponent with no modules of its own into the dagger-android fragment
 * injector factory map, keyed by AddressEditorFragment. A dispatching injector can then create
 * that subcomponent and inject the fragment.
 */
package com.jalvatro.sdk.ui.address;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddressEditorFragment_Module_Fragment.AddressEditorFragmentSubcomponent.class)
public abstract class AddressEditorFragment_Module_Fragment {
  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AddressEditorFragment_Module_Fragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AddressEditorFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddressEditorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddressEditorFragmentSubcomponent extends AndroidInjector<AddressEditorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddressEditorFragment> {}
  }
}

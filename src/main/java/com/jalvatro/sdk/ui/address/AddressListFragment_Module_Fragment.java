/*
 * Binds the builder of a subcomponent with no modules of its own into the dagger-android fragment
 * injector factory map, keyed by AddressListFragment. A dispatching injector can then create that
 * subcomponent and inject the fragment.
 */
package com.jalvatro.sdk.ui.address;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddressListFragment_Module_Fragment.AddressListFragmentSubcomponent.class)
public abstract class AddressListFragment_Module_Fragment {
  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AddressListFragment_Module_Fragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AddressListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddressListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddressListFragmentSubcomponent extends AndroidInjector<AddressListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddressListFragment> {}
  }
}

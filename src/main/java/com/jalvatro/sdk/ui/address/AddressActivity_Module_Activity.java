/*
 * Registers a subcomponent for AddressActivity. Its builder is bound into the dagger-android
 * injector factory map under the AddressActivity key. The subcomponent installs the list and
 * editor fragment modules, so those fragments are injected inside it.
 */
package com.jalvatro.sdk.ui.address;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddressActivity_Module_Activity.AddressActivitySubcomponent.class)
public abstract class AddressActivity_Module_Activity {
  private AddressActivity_Module_Activity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddressActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddressActivitySubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      AddressListFragment.Module.class,
      AddressEditorFragment.Module.class
    }
  )
  public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddressActivity> {}
  }
}

/*
 * Declares a subcomponent able to inject CheckoutActivity and adds its builder to the
 * activity-injector map under the CheckoutActivity class key. Dispatching activity injection looks
 * that key up to find the factory for this activity.
 */
package com.jalvatro.sdk.ui.checkout;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CheckoutActivity_Module_Activity.CheckoutActivitySubcomponent.class)
public abstract class CheckoutActivity_Module_Activity {
  /**
   * The class only carries annotations and an abstract binding method, and the private constructor
   * keeps it from being instantiated.
   */
  private CheckoutActivity_Module_Activity() {}

  /**
   * Including CheckoutInfoFragment.Module makes that module's bindings part of the activity's
   * subcomponent.
   */
  @Subcomponent(modules = CheckoutInfoFragment.Module.class)
  public interface CheckoutActivitySubcomponent
      extends AndroidInjector<CheckoutActivity> {
    @Subcomponent.Builder
    public abstract static class Builder
        extends AndroidInjector.Builder<CheckoutActivity> {}
  }

  /** Registers the subcomponent builder as the injector factory for {@link CheckoutActivity}. */
  @Binds
  @IntoMap
  @ActivityKey(CheckoutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CheckoutActivitySubcomponent.Builder builder);
}

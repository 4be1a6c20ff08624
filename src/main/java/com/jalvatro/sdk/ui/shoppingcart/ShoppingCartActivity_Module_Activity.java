/*
 * Adds ShoppingCartActivity to Dagger's Android injector map and declares the subcomponent that
 * injects it and carries the fragment module.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShoppingCartActivity_Module_Activity.ShoppingCartActivitySubcomponent.class)
public abstract class ShoppingCartActivity_Module_Activity {
  private ShoppingCartActivity_Module_Activity() {}

  /**
   * Binds the subcomponent builder as the factory keyed by ShoppingCartActivity.class. A duplicate
   * key in the same component would be rejected.
   */
  @Binds
  @IntoMap
  @ActivityKey(ShoppingCartActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ShoppingCartActivitySubcomponent.Builder builder);

  /**
   * Including ShoppingCartListFragment.Module puts that module's bindings into this activity's
   * subcomponent graph.
   */
  @Subcomponent(
      modules = {
        ShoppingCartListFragment.Module.class
      }
  )
  public interface ShoppingCartActivitySubcomponent
      extends AndroidInjector<ShoppingCartActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShoppingCartActivity> {}
  }
}

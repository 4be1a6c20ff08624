/*
 * Registers a Dagger subcomponent whose builder yields the AndroidInjector for ProductActivity. It
 * installs ProductListFragment.Module, so that module's bindings are available within the
 * activity's injection scope.
 */
package com.jalvatro.app.ui.product;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductActivity_Module_Activity.ProductActivitySubcomponent.class)
public abstract class ProductActivity_Module_Activity {
  @Subcomponent(
    modules = {
      ProductListFragment.Module.class
    }
  )
  public interface ProductActivitySubcomponent extends AndroidInjector<ProductActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ProductActivity> {}
  }
}

/*
 * Declares the Dagger subcomponent that injects a ProductListFragment. It lists no modules of its
 * own, so it resolves dependencies only from the scope it is attached to.
 */
package com.jalvatro.app.ui.product;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductListFragment_Module_Fragment.ProductListFragmentSubcomponent.class)
public abstract class ProductListFragment_Module_Fragment {
  @Subcomponent
  public interface ProductListFragmentSubcomponent extends AndroidInjector<ProductListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ProductListFragment> {}
  }
}

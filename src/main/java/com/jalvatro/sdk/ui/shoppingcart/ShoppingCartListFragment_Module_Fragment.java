/*
 * Adds ShoppingCartListFragment, keyed by its class, to Dagger's support-fragment injector map and
 * declares the subcomponent that injects it.
 */
package com.jalvatro.sdk.ui.shoppingcart;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShoppingCartListFragment_Module_Fragment.ShoppingCartListFragmentSubcomponent.class)
public abstract class ShoppingCartListFragment_Module_Fragment {
  private ShoppingCartListFragment_Module_Fragment() {}

  /**
   * The key and the return type use the support Fragment type, so lookups for support fragments
   * find this entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(ShoppingCartListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ShoppingCartListFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own and resolves its dependencies from the enclosing graph.
   */
  @Subcomponent
  public interface ShoppingCartListFragmentSubcomponent
      extends AndroidInjector<ShoppingCartListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShoppingCartListFragment> {}
  }
}

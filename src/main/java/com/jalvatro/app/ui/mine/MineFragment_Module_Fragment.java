/*
 * Registers MineFragmentSubcomponent, the Dagger injector for MineFragment, together with its
 * nested Builder. The subcomponent installs the modules declared by UserAbsentFragment,
 * UserAlbumsFragment and DraftBoxFragment. Whatever bindings those modules contribute therefore
 * live inside MineFragment's subcomponent rather than in a parent graph.
 */
package com.jalvatro.app.ui.mine;

import com.jalvatro.app.ui.draftbox.DraftBoxFragment;
import com.jalvatro.app.ui.userabsent.UserAbsentFragment;
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = MineFragment_Module_Fragment.MineFragmentSubcomponent.class
)
public abstract class MineFragment_Module_Fragment {
  /**
   * Listing a module here puts its bindings in this subcomponent. A binding needed by one of these
   * child fragments must come from these modules or an enclosing graph.
   */
  @Subcomponent(modules = {
      UserAbsentFragment.Module.class,
      UserAlbumsFragment.Module.class,
      DraftBoxFragment.Module.class,
  })
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    /** Allows construction of a subcomponent instance for {@link MineFragment}. */
    abstract class Builder extends AndroidInjector.Builder<MineFragment> {}
  }

}

/*
 * Registers ChangePasswordFragmentSubcomponent, the Dagger injector for ChangePasswordFragment,
 * with no extra modules installed. Its nested Builder creates that subcomponent for a given
 * fragment instance.
 */
package com.jalvatro.app.ui.login.changepassword;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ChangePasswordFragment_Module_Fragment.ChangePasswordFragmentSubcomponent.class
)
public abstract class ChangePasswordFragment_Module_Fragment {
  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent
      extends AndroidInjector<ChangePasswordFragment> {
    /** Allows construction of a subcomponent instance for {@link ChangePasswordFragment}. */
    abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
  }
}

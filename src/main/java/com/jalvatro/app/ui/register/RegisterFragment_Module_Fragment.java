/*
 * Declares the Dagger subcomponent that injects a RegisterFragment. It installs no modules itself,
 * so its dependencies come from the enclosing scope.
 */
package com.jalvatro.app.ui.register;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RegisterFragment_Module_Fragment.RegisterFragmentSubcomponent.class)
public abstract class RegisterFragment_Module_Fragment {
  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
  }
}

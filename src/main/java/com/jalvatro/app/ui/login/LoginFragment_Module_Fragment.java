/*
 * Declares a subcomponent with no modules of its own for injecting LoginFragment. The Builder
 * takes the fragment, and every other binding comes from the parent graph.
 */
package com.jalvatro.app.ui.login;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginFragment_Module_Fragment.LoginFragmentSubcomponent.class)
public abstract class LoginFragment_Module_Fragment {
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}

/*
 * Declares the subcomponent that injects a LoginActivity. The LoginFragment and
 * ChangePasswordFragment modules make those two fragments injectable inside it, and its Builder
 * takes the activity instance.
 */
package com.jalvatro.app.ui.login;

import com.jalvatro.app.ui.login.changepassword.ChangePasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginActivity_Module_Activity.LoginActivitySubcomponent.class)
public abstract class LoginActivity_Module_Activity {
  @Subcomponent(modules = {LoginFragment.Module.class, ChangePasswordFragment.Module.class})
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}

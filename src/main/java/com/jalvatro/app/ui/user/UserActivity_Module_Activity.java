/*
 * Declares the module that installs UserActivity's subcomponent. That subcomponent also includes
 * UserFragment.Module, so the bindings for injecting UserFragment are available inside the
 * activity's graph.
 */
package com.jalvatro.app.ui.user;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = UserActivity_Module_Activity.UserActivitySubcomponent.class)
public abstract class UserActivity_Module_Activity {
  @Subcomponent(modules = UserFragment.Module.class)
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {

    abstract class Builder extends AndroidInjector.Builder<UserActivity> {}
  }
}

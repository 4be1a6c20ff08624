package com.jalvatro.app.ui.followers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent so one can be built for each FollowersActivity that needs injection.
 */
@dagger.Module(subcomponents = FollowersActivity_Module_Activity.FollowersActivitySubcomponent.class)
public abstract class FollowersActivity_Module_Activity {
  /**
   * Installs FollowersFragment.Module, which puts its bindings in scope for fragments injected
   * through this activity's subcomponent.
   */
  @Subcomponent(modules = FollowersFragment.Module.class)
  public interface FollowersActivitySubcomponent extends AndroidInjector<FollowersActivity> {
    abstract class Builder extends AndroidInjector.Builder<FollowersActivity> {}
  }
}

/*
 * Declares the subcomponent that injects a FollowingUsersActivity. Including
 * FollowingUsersFragment.Module makes fragments inside that activity injectable from its graph,
 * and the Builder receives the activity instance.
 */
package com.jalvatro.app.ui.followingusers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FollowingUsersActivity_Module_Activity.FollowingUsersActivitySubcomponent.class)
public abstract class FollowingUsersActivity_Module_Activity {
  @Subcomponent(modules = FollowingUsersFragment.Module.class)
  public interface FollowingUsersActivitySubcomponent
      extends AndroidInjector<FollowingUsersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowingUsersActivity> {}
  }
}

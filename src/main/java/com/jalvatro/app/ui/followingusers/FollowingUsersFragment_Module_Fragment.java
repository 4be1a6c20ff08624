/*
 * Declares a subcomponent with no modules of its own for injecting FollowingUsersFragment, so the
 * fragment sees only bindings from its parent graph; the Builder receives the fragment instance.
 */
package com.jalvatro.app.ui.followingusers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FollowingUsersFragment_Module_Fragment.FollowingUsersFragmentSubcomponent.class)
public abstract class FollowingUsersFragment_Module_Fragment {
  @Subcomponent
  public interface FollowingUsersFragmentSubcomponent
      extends AndroidInjector<FollowingUsersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowingUsersFragment> {}
  }
}

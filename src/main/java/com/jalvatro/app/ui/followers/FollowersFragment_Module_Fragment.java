package com.jalvatro.app.ui.followers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent so one can be built for each FollowersFragment that needs injection.
 */
@dagger.Module(subcomponents = FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent.class)
public abstract class FollowersFragment_Module_Fragment {
  @Subcomponent
  public interface FollowersFragmentSubcomponent extends AndroidInjector<FollowersFragment> {
    abstract class Builder extends AndroidInjector.Builder<FollowersFragment> {}
  }
}

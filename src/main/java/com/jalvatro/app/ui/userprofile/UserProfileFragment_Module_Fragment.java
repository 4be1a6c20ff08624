/*
 * Declares the subcomponent that injects one UserProfileFragment. Its Builder receives the
 * fragment instance before build.
 */
package com.jalvatro.app.ui.userprofile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = UserProfileFragment_Module_Fragment.UserProfileFragmentSubcomponent.class)
public abstract class UserProfileFragment_Module_Fragment {
  @Subcomponent
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserProfileFragment> {}
  }
}

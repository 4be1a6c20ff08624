/*
 * Declares the module that installs UserFragment's subcomponent. The subcomponent pulls in the
 * modules of UserProfileFragment and UserAlbumsFragment, so bindings for those two fragments are
 * reachable from within a UserFragment's graph. The nested Builder creates one subcomponent per
 * fragment.
 */
package com.jalvatro.app.ui.user;

import com.jalvatro.app.ui.useralbums.UserAlbumsFragment;
import com.jalvatro.app.ui.userprofile.UserProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = UserFragment_Module_Fragment.UserFragmentSubcomponent.class)
public abstract class UserFragment_Module_Fragment {
  @Subcomponent(
    modules = {
        UserProfileFragment.Module.class,
        UserAlbumsFragment.Module.class
    }
  )
  public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {

    abstract class Builder extends AndroidInjector.Builder<UserFragment> {}
  }
}

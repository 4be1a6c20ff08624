/*
 * Declares the module that installs UserAlbumsFragment's subcomponent. Its nested Builder is
 * marked with @Subcomponent.Builder, so Dagger uses it to create a subcomponent per fragment.
 */
package com.jalvatro.app.ui.useralbums;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = UserAlbumsFragment_Module_Fragment.UserAlbumsFragmentSubcomponent.class)
public abstract class UserAlbumsFragment_Module_Fragment {
  @Subcomponent
  public interface UserAlbumsFragmentSubcomponent
      extends AndroidInjector<UserAlbumsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserAlbumsFragment> {}
  }
}

/*
 * Declares a Dagger module that installs a subcomponent for injecting UserAbsentFragment. A parent
 * component uses its nested Builder to create one per fragment.
 */
package com.jalvatro.app.ui.userabsent;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = UserAbsentFragment_Module_Fragment.UserAbsentFragmentSubcomponent.class)
public abstract class UserAbsentFragment_Module_Fragment {
  @Subcomponent
  public interface UserAbsentFragmentSubcomponent
      extends AndroidInjector<UserAbsentFragment> {

    abstract class Builder extends AndroidInjector.Builder<UserAbsentFragment> {}
  }
}

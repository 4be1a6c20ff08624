/*
 * Declares a Dagger module for FollowersActivity that names the activity's subcomponent and binds
 * that subcomponent's Builder as the activity's injector factory.
 */
package com.jalvatro.app.ui.followers;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FollowersActivity_Module_Activity.FollowersActivitySubcomponent.class)
public abstract class FollowersActivity_Module_Activity {
  @Binds
  @IntoMap
  @ActivityKey(FollowersActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FollowersActivitySubcomponent.Builder builder);
  /**
   * Installs the module nested in FollowersFragment into the activity subcomponent, so its
   * bindings are available within that scope.
   */
  @Subcomponent(modules = FollowersFragment.Module.class)
  public interface FollowersActivitySubcomponent extends AndroidInjector<FollowersActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowersActivity> {}
  }
}

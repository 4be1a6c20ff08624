/*
 * Declares a Dagger module for FollowersFragment that names the fragment's subcomponent and binds
 * that subcomponent's Builder as the fragment's injector factory.
 */
package com.jalvatro.app.ui.followers;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FollowersFragment_Module_Fragment.FollowersFragmentSubcomponent.class)
public abstract class FollowersFragment_Module_Fragment {
  @Binds
  @IntoMap
  @FragmentKey(FollowersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FollowersFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FollowersFragmentSubcomponent extends AndroidInjector<FollowersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowersFragment> {}
  }
}

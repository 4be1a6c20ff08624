/*
 * Registers AlbumInfoFragment in Dagger's fragment injector map. The @Binds @IntoMap method stores
 * the subcomponent's Builder under the key AlbumInfoFragment.class. A
 * DispatchingAndroidInjector<Fragment> can then find that builder when the fragment requests
 * injection and create an AlbumInfoFragmentSubcomponent for it.
 */
package com.jalvatro.app.ui.albuminfo;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AlbumInfoFragment_Module_Fragment.AlbumInfoFragmentSubcomponent.class)
public abstract class AlbumInfoFragment_Module_Fragment {
  @Binds
  @IntoMap
  @FragmentKey(AlbumInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AlbumInfoFragmentSubcomponent.Builder builder);

  /**
   * No modules are listed, so the fragment's dependencies must come from the parent graph.
   */
  @Subcomponent
  public interface AlbumInfoFragmentSubcomponent extends AndroidInjector<AlbumInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlbumInfoFragment> {}
  }
}

/*
 * Declares a module registering the AlbumImageFragment subcomponent, whose abstract Builder
 * produces an injector for one fragment instance.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AlbumImageFragment_Module_Fragment.AlbumImageFragmentSubcomponent.class)
public abstract class AlbumImageFragment_Module_Fragment {
  @Subcomponent
  public interface AlbumImageFragmentSubcomponent extends AndroidInjector<AlbumImageFragment> {
    public abstract class Builder extends AndroidInjector.Builder<AlbumImageFragment> {}
  }
}

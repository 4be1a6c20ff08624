package com.jalvatro.app.ui.albuminfo;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects AlbumInfoFragment; it lists no modules of its own, so it
 * relies only on its parent's bindings.
 */
@dagger.Module(subcomponents = AlbumInfoFragment_Module_Fragment.AlbumInfoFragmentSubcomponent.class)
public abstract class AlbumInfoFragment_Module_Fragment {
  @Subcomponent
  public interface AlbumInfoFragmentSubcomponent extends AndroidInjector<AlbumInfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<AlbumInfoFragment> {}
  }
}

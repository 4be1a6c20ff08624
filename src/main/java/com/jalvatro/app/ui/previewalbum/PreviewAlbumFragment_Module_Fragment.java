/*
 * Declares a Dagger module that registers the subcomponent injecting PreviewAlbumFragment
 * instances.
 */
package com.jalvatro.app.ui.previewalbum;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = PreviewAlbumFragment_Module_Fragment.PreviewAlbumFragmentSubcomponent.class)
public abstract class PreviewAlbumFragment_Module_Fragment {
  @Subcomponent
  public interface PreviewAlbumFragmentSubcomponent
      extends AndroidInjector<PreviewAlbumFragment> {
    /**
     * The annotation marks this class as how the subcomponent is created.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreviewAlbumFragment> {}
  }
}

package com.jalvatro.app.ui.previewalbum;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the activity subcomponent for PreviewAlbumActivity.
 */
@dagger.Module(subcomponents = PreviewAlbumActivity_Module_Activity.PreviewAlbumActivitySubcomponent.class)
public abstract class PreviewAlbumActivity_Module_Activity {
  /**
   * Installing PreviewAlbumFragment.Module here lets fragments inside this activity resolve their
   * injectors through this subcomponent.
   */
  @Subcomponent(modules = PreviewAlbumFragment.Module.class)
  public interface PreviewAlbumActivitySubcomponent
      extends AndroidInjector<PreviewAlbumActivity> {
    abstract class Builder extends AndroidInjector.Builder<PreviewAlbumActivity> {}
  }
}

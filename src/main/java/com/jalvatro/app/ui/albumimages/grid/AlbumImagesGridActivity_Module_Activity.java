/*
 * Declares a module that registers a subcomponent for AlbumImagesGridActivity. The subcomponent's
 * abstract Builder extends AndroidInjector.Builder and creates the injector that performs member
 * injection on one activity.
 */
package com.jalvatro.app.ui.albumimages.grid;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AlbumImagesGridActivity_Module_Activity.AlbumImagesGridActivitySubcomponent.class)
public abstract class AlbumImagesGridActivity_Module_Activity {
  @Subcomponent()
  public interface AlbumImagesGridActivitySubcomponent
      extends AndroidInjector<AlbumImagesGridActivity> {
    public abstract class Builder extends AndroidInjector.Builder<AlbumImagesGridActivity> {}
  }
}

/*
 * Declares a module that registers the AlbumImagesViewPagerActivity subcomponent. That
 * subcomponent also installs AlbumImageFragment.Module, so its bindings are available when
 * injecting this activity, and its abstract Builder creates the activity's injector.
 */
package com.jalvatro.app.ui.albumimages.viewpager;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AlbumImagesViewPagerActivity_Module_Activity.AlbumImagesViewPagerActivitySubcomponent.class)
public abstract class AlbumImagesViewPagerActivity_Module_Activity {
  @Subcomponent(
    modules = {
      AlbumImageFragment.Module.class
    }
  )

  public interface AlbumImagesViewPagerActivitySubcomponent extends AndroidInjector<AlbumImagesViewPagerActivity> {
    public abstract class Builder extends AndroidInjector.Builder<AlbumImagesViewPagerActivity> {}
  }
}

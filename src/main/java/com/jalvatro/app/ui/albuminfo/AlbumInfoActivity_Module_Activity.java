/*
 * Registers AlbumInfoActivitySubcomponent, whose graph includes AlbumInfoFragment.Module, so
 * fragments inside AlbumInfoActivity can be injected from the activity's scope.
 */
package com.jalvatro.app.ui.albuminfo;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AlbumInfoActivity_Module_Activity.AlbumInfoActivitySubcomponent.class)
public abstract class AlbumInfoActivity_Module_Activity {
  @Subcomponent(modules = AlbumInfoFragment.Module.class)
  public interface AlbumInfoActivitySubcomponent extends AndroidInjector<AlbumInfoActivity> {
    /**
     * Extending AndroidInjector.Builder lets the subcomponent be built around the activity
     * instance.
     */
    abstract class Builder extends AndroidInjector.Builder<AlbumInfoActivity> {}
  }
}

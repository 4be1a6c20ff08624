/*
 * Plugs PreviewAlbumActivity into Android injection by declaring its subcomponent and publishing
 * that subcomponent's builder in a map of injector factories keyed by activity class.
 */
package com.jalvatro.app.ui.previewalbum;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreviewAlbumActivity_Module_Activity.PreviewAlbumActivitySubcomponent.class)
public abstract class PreviewAlbumActivity_Module_Activity {
  /**
   * Lets a DispatchingAndroidInjector<Activity> look up PreviewAlbumActivity.class and get this
   * builder; a second binding with the same key in one component would collide.
   */
  @Binds
  @IntoMap
  @ActivityKey(PreviewAlbumActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreviewAlbumActivitySubcomponent.Builder builder);

  /**
   * Because PreviewAlbumFragment.Module is installed here, the fragment's bindings exist only
   * inside this activity's subcomponent.
   */
  @Subcomponent(modules = PreviewAlbumFragment.Module.class)
  public interface PreviewAlbumActivitySubcomponent
      extends AndroidInjector<PreviewAlbumActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreviewAlbumActivity> {}
  }
}

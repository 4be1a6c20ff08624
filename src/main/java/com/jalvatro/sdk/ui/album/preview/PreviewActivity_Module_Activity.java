/*
 * Declares PreviewActivity's subcomponent, an AndroidInjector<PreviewActivity> whose graph
 * includes PreviewFragment.Module. The module lists that subcomponent, and its abstract binding
 * method is keyed by PreviewActivity.class and takes the subcomponent's Builder.
 */
package com.jalvatro.sdk.ui.album.preview;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PreviewActivity_Module_Activity.PreviewActivitySubcomponent.class)
public abstract class PreviewActivity_Module_Activity {
  /**
   * A private constructor on this abstract module prevents subclassing from other classes.
   */
  private PreviewActivity_Module_Activity() {}

  @Binds
  @IntoMap
  @ActivityKey(PreviewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreviewActivitySubcomponent.Builder builder);

  @Subcomponent(modules = PreviewFragment.Module.class)
  public interface PreviewActivitySubcomponent extends AndroidInjector<PreviewActivity> {
    abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {}
  }
}

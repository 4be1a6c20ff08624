/*
 * Declares a Dagger module that registers a subcomponent for PhotoPrintActivity. The subcomponent
 * pulls in the change-count and preview fragment modules, so fragments inside the activity can be
 * injected from it. The abstract method pairs the subcomponent's Builder with the activity class
 * key.
 */
package com.jalvatro.sdk.ui.photoprint;

import android.app.Activity;

import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = PhotoPrintActivity_Module_Activity.PhotoPrintActivitySubcomponent.class)
public abstract class PhotoPrintActivity_Module_Activity {
  /**
   * The private constructor keeps this abstract module from being subclassed or created.
   */
  private PhotoPrintActivity_Module_Activity() {}

  @ActivityKey(PhotoPrintActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PhotoPrintActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {
      PhotoPrintChangeCountFragment.Module.class, 
      PhotoPrintPreviewFragment.Module.class, 
  })
  public interface PhotoPrintActivitySubcomponent extends AndroidInjector<PhotoPrintActivity> {
    abstract class Builder extends AndroidInjector.Builder<PhotoPrintActivity> {}
  }
}

/*
 * Puts UploadActivity's subcomponent builder into the activity-injector map under its class key,
 * so the dispatching injector can find a factory and inject the activity when it is created. The
 * class is abstract with a private constructor; it only describes bindings and is never
 * instantiated.
 */
package com.jalvatro.sdk.ui.upload;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UploadActivity_Module_Activity.UploadActivitySubcomponent.class)
public abstract class UploadActivity_Module_Activity {
  private UploadActivity_Module_Activity() {}

  @Binds
  @IntoMap
  @ActivityKey(UploadActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      UploadActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UploadActivitySubcomponent extends AndroidInjector<UploadActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UploadActivity> {}
  }
}

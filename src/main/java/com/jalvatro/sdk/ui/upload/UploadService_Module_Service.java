/*
 * Puts UploadService's subcomponent builder into the service-injector map under its class key, so
 * the dispatching service injector can inject the service when it is created. The class is
 * abstract with a private constructor and serves only as a description of bindings.
 */
package com.jalvatro.sdk.ui.upload;

import android.app.Service;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UploadService_Module_Service.UploadServiceSubcomponent.class)
public abstract class UploadService_Module_Service {
  private UploadService_Module_Service() {}

  @Binds
  @IntoMap
  @ServiceKey(UploadService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      UploadServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface UploadServiceSubcomponent extends AndroidInjector<UploadService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UploadService> {}
  }
}

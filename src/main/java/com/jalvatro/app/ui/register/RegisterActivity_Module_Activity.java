/*
 * Registers a Dagger subcomponent whose builder yields the AndroidInjector for RegisterActivity.
 * It installs RegisterFragment.Module, so that module's bindings are available within the
 * activity's injection scope.
 */
package com.jalvatro.app.ui.register;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RegisterActivity_Module_Activity.RegisterActivitySubcomponent.class)
public abstract class RegisterActivity_Module_Activity {
  @Subcomponent(
    modules = {
      RegisterFragment.Module.class
    }
  )
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}

/*
 * Declares a Dagger module that installs a subcomponent able to inject SettingsActivity. A parent
 * component uses its nested Builder to create one subcomponent per activity.
 */
package com.jalvatro.app.ui.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SettingsActivity_Module_Activity.SettingsActivitySubcomponent.class)
public abstract class SettingsActivity_Module_Activity {
  @Subcomponent
  public interface SettingsActivitySubcomponent
      extends AndroidInjector<SettingsActivity> {

    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}

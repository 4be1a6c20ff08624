/*
 * Registers the Dagger subcomponent that injects NotificationCenterActivity and installs
 * NotificationCenterFragment.Module in it. The nested Builder creates the subcomponent for a given
 * activity instance.
 */
package com.jalvatro.app.ui.notificationcenter;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = NotificationCenterActivity_Module_Activity.NotificationCenterActivitySubcomponent.class
)
public abstract class NotificationCenterActivity_Module_Activity {
  @Subcomponent(modules = {
      NotificationCenterFragment.Module.class,
  })
  public interface NotificationCenterActivitySubcomponent
      extends AndroidInjector<NotificationCenterActivity> {
    abstract class Builder extends AndroidInjector.Builder<NotificationCenterActivity> {}
  }
}

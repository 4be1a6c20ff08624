/*
 * Registers NotificationCenterFragmentSubcomponent, the Dagger injector for
 * NotificationCenterFragment. It installs NotificationCenterListFragment's module, so that
 * module's bindings live inside this fragment's subcomponent. The nested Builder creates the
 * subcomponent for a given fragment instance.
 */
package com.jalvatro.app.ui.notificationcenter;

import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = NotificationCenterFragment_Module_Fragment.NotificationCenterFragmentSubcomponent.class
)
public abstract class NotificationCenterFragment_Module_Fragment {
  @Subcomponent(modules = {
      NotificationListFragment.Module.class,
  })
  public interface NotificationCenterFragmentSubcomponent
      extends AndroidInjector<NotificationCenterFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotificationCenterFragment> {}
  }
}

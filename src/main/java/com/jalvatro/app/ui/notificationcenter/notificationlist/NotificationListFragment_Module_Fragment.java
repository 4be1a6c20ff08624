/*
 * Declares a Dagger module whose only job is to register the subcomponent that injects
 * NotificationListFragment.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NotificationListFragment_Module_Fragment.NotificationListFragmentSubcomponent.class)
public abstract class NotificationListFragment_Module_Fragment {
  @Subcomponent
  public interface NotificationListFragmentSubcomponent
      extends AndroidInjector<NotificationListFragment> {
    /**
     * AndroidInjector.Builder takes the fragment instance as a seed and builds the subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<NotificationListFragment> {}
  }
}

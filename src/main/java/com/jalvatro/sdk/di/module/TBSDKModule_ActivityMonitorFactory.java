/*
 * Supplies a TBActivityMonitor by handing each request to the module's activityMonitor() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.TBActivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_ActivityMonitorFactory implements Factory<TBActivityMonitor> {
  private final TBSDKModule module;

  public TBSDKModule_ActivityMonitorFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * Repeated calls reach the module each time and return whatever it returns. A null monitor is
   * turned into a NullPointerException carrying the message below.
   */
  @Override
  public TBActivityMonitor get() {
    return Preconditions.checkNotNull(
        module.activityMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TBActivityMonitor> create(TBSDKModule module) {
    return new TBSDKModule_ActivityMonitorFactory(module);
  }
}

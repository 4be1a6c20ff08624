/*
 * Supplies a Qiniu storage Configuration by handing each request to the module's configuration()
 * method.
 */
package com.jalvatro.sdk.di.module;

import com.qiniu.android.storage.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QiNiuModule_ConfigurationFactory implements Factory<Configuration> {
  private final QiNiuModule module;

  public QiNiuModule_ConfigurationFactory(QiNiuModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so the module is asked again on every call. A null result makes
   * checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public Configuration get() {
    return Preconditions.checkNotNull(
        module.configuration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(QiNiuModule module) {
    return new QiNiuModule_ConfigurationFactory(module);
  }
}

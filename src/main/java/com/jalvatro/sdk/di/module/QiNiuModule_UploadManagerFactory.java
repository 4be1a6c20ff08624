/*
 * Builds an UploadManager in two steps. It first pulls a Configuration from its provider, then
 * passes it to the module's uploadManager method, so the Configuration binding must resolve before
 * any upload manager can be made.
 */
package com.jalvatro.sdk.di.module;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QiNiuModule_UploadManagerFactory implements Factory<UploadManager> {
  private final QiNiuModule module;
  private final Provider<Configuration> configurationProvider;

  public QiNiuModule_UploadManagerFactory(QiNiuModule module
  , Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  /**
   * The Configuration provider is queried on every get(). Whether that yields a fresh object
   * depends on how that provider is scoped. A null manager throws NullPointerException.
   */
  @Override
  public UploadManager get() {
    return Preconditions.checkNotNull(
        module.uploadManager(configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadManager> create(QiNiuModule module
  , Provider<Configuration> configurationProvider) {
    return new QiNiuModule_UploadManagerFactory(module, configurationProvider);
  }
}

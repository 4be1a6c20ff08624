/*
 * Dagger Factory that combines the Qiniu UploadManager and QiNiuToken providers into a new
 * UploadRepo on each get.
 */
package com.jalvatro.sdk.data.repo;

import com.jalvatro.sdk.qiniu.token.QiNiuToken;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepo_Factory implements Factory<UploadRepo> {
  private final Provider<UploadManager> uploadManagerProvider;
  private final Provider<QiNiuToken> qiNiuTokenProvider;

  public UploadRepo_Factory(Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.qiNiuTokenProvider = qiNiuTokenProvider;
  }

  @Override
  public UploadRepo get() {
    // Both providers are asked only at this point, so a failure in either appears when the
    // repository is requested.
    return new UploadRepo(
        uploadManagerProvider.get(),
        qiNiuTokenProvider.get());
  }

  public static Factory<UploadRepo> create(Provider<UploadManager> uploadManagerProvider,
      Provider<QiNiuToken> qiNiuTokenProvider) {
    return new UploadRepo_Factory(uploadManagerProvider, qiNiuTokenProvider);
  }
}

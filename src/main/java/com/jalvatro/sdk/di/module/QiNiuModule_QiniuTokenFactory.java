/*
 * Supplies a QiNiuToken by handing each request to the module's qiniuToken() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.qiniu.token.QiNiuToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QiNiuModule_QiniuTokenFactory implements Factory<QiNiuToken> {
  private final QiNiuModule module;

  public QiNiuModule_QiniuTokenFactory(QiNiuModule module) {
    this.module = module;
  }

  /**
   * The module is called once per get() with no caching in this class. A null token fails at once
   * with a NullPointerException instead of reaching the caller.
   */
  @Override
  public QiNiuToken get() {
    return Preconditions.checkNotNull(
        module.qiniuToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QiNiuToken> create(QiNiuModule module) {
    return new QiNiuModule_QiniuTokenFactory(module);
  }
}

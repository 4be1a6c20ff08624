/*
 * Creates a NotificationCenterRepo on every get call. It reads an SDKConfig and a TBApi from their
 * providers and passes them to the constructor in that order. No member-injection step follows, so
 * everything the repo receives arrives through its constructor.
 */
package com.jalvatro.app.ui.notificationcenter;

import com.jalvatro.sdk.config.SDKConfig;
import com.jalvatro.sdk.data.net.TBApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NotificationCenterRepo_Factory
    implements Factory<NotificationCenterRepo> {
  private final Provider<SDKConfig> sdkConfigProvider;

  private final Provider<TBApi> tbApiProvider;

  public NotificationCenterRepo_Factory(
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    assert sdkConfigProvider != null;
    this.sdkConfigProvider = sdkConfigProvider;
    assert tbApiProvider != null;
    this.tbApiProvider = tbApiProvider;
  }

  /**
   * Providers are read per call rather than at construction. Their scoping therefore decides
   * whether separate repos share an SDKConfig or a TBApi.
   */
  @Override
  public NotificationCenterRepo get() {
    return new NotificationCenterRepo(
        sdkConfigProvider.get(),
        tbApiProvider.get()
    );
  }

  public static Factory<NotificationCenterRepo> create(
      Provider<SDKConfig> sdkConfigProvider,
      Provider<TBApi> tbApiProvider) {
    return new NotificationCenterRepo_Factory(
        sdkConfigProvider, tbApiProvider);
  }
}

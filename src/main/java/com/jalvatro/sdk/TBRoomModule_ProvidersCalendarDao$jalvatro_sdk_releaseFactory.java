/*
 * Produces the CalendarDao by passing the database from its provider into the room module's DAO
 * method, failing with NullPointerException if the module returns null. Each get first asks the
 * database provider, so obtaining the DAO always obtains the database first.
 */
package com.jalvatro.sdk;

import com.jalvatro.sdk.calendar.CalendarDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBRoomModule_ProvidersCalendarDao$jalvatro_sdk_releaseFactory
    implements Factory<CalendarDao> {
  private final TBRoomModule module;

  /**
   * Kept as a provider rather than a database so nothing is built until get runs.
   */
  private final Provider<ProducedProductsDatabase> producedProductsDatabaseProvider;

  public TBRoomModule_ProvidersCalendarDao$jalvatro_sdk_releaseFactory(
      TBRoomModule module,
      Provider<ProducedProductsDatabase> producedProductsDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert producedProductsDatabaseProvider != null;
    this.producedProductsDatabaseProvider = producedProductsDatabaseProvider;
  }

  @Override
  public CalendarDao get() {
    return Preconditions.checkNotNull(
        module.providersCalendarDao$jalvatro_sdk_release(producedProductsDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarDao> create(
      TBRoomModule module,
      Provider<ProducedProductsDatabase> producedProductsDatabaseProvider) {
    return new TBRoomModule_ProvidersCalendarDao$jalvatro_sdk_releaseFactory(
        module, producedProductsDatabaseProvider);
  }
}

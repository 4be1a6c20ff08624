/*
 * Builds the TBDaoFactory from the room module, handing it the CalendarDao fetched from its
 * provider at the moment get runs. A null result from the module throws NullPointerException with
 * a message naming the non-nullable provides method.
 */
package com.jalvatro.sdk;

import com.jalvatro.sdk.calendar.CalendarDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBRoomModule_ProvidersTBDaoFactoryFactory implements Factory<TBDaoFactory> {
  private final TBRoomModule module;

  private final Provider<CalendarDao> calendarDaoProvider;

  public TBRoomModule_ProvidersTBDaoFactoryFactory(
      TBRoomModule module, Provider<CalendarDao> calendarDaoProvider) {
    assert module != null;
    this.module = module;
    assert calendarDaoProvider != null;
    this.calendarDaoProvider = calendarDaoProvider;
  }

  @Override
  public TBDaoFactory get() {
    // The DAO is fetched first, so any failure building the database or DAO surfaces here.
    return Preconditions.checkNotNull(
        module.providersTBDaoFactory(calendarDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TBDaoFactory> create(
      TBRoomModule module, Provider<CalendarDao> calendarDaoProvider) {
    return new TBRoomModule_ProvidersTBDaoFactoryFactory(module, calendarDaoProvider);
  }
}

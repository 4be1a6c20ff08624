/*
 * Assembles the SDK's object graph from two modules and injects the resulting ViewModel factory
 * into BaseSupportFragment. A Builder must receive both modules before build; initialize then
 * wires one provider per dependency, each wrapped so it builds its object once and reuses it. Data
 * flows from the database to its calendar DAO, into a DAO factory, then with the application and
 * two executors into a repository factory, which backs the ViewModel factory that inject hands to
 * fragments.
 */
package com.jalvatro.sdk;

import android.arch.lifecycle.ViewModelProvider;

import com.jalvatro.sdk.calendar.CalendarDao;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerTBSdkComponent implements TBSdkComponent {
  /**
   * All providers are assigned once in initialize and never reassigned, so every injection sees
   * the same cached instances.
   */
  private Provider<SingleThreadExecutor> singleThreadExecutorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private MembersInjector<BaseSupportFragment> baseSupportFragmentMembersInjector;

  private Provider<JalvatroApplication> jalvatroApplicationProvider;

  private Provider<ProducedProductsDatabase> producedProductsDatabaseProvider;

  private Provider<CalendarDao> calendarDaoProvider;

  private Provider<TBDaoFactory> tbDaoFactoryProvider;

  private Provider<TBRepoFactory> tbRepoFactoryProvider;

  private Provider<Executor> executorProvider;

  private DaggerTBSdkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is handed providers assigned on earlier lines, so moving a
   * dependency below its user would pass null and fail on the first get.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value returned, so the module's provides method runs at most
    // once for this component.
    this.jalvatroApplicationProvider =
        DoubleCheck.provider(
            TBApplicationModule_ProvidersTBApplicationFactory.create(builder.tBApplicationModule));

    this.executorProvider =
        DoubleCheck.provider(
            TBApplicationModule_ProvidersExecutorFactory.create(builder.tBApplicationModule));

    this.singleThreadExecutorProvider =
        DoubleCheck.provider(
            TBApplicationModule_ProvidersSingleThreadExecutorFactory.create(
                builder.tBApplicationModule));

    this.producedProductsDatabaseProvider =
        DoubleCheck.provider(
            TBRoomModule_ProvidersProducedProductsDatabase$jalvatro_sdk_releaseFactory.create(
                builder.tBRoomModule));

    this.calendarDaoProvider =
        DoubleCheck.provider(
            TBRoomModule_ProvidersCalendarDao$jalvatro_sdk_releaseFactory.create(
                builder.tBRoomModule, producedProductsDatabaseProvider));

    this.tbDaoFactoryProvider =
        DoubleCheck.provider(
            TBRoomModule_ProvidersTBDaoFactoryFactory.create(
                builder.tBRoomModule, calendarDaoProvider));

    this.tbRepoFactoryProvider =
        DoubleCheck.provider(
            TBRoomModule_ProvidersTBRepoFactoryFactory.create(
                builder.tBRoomModule,
                jalvatroApplicationProvider,
                executorProvider,
                singleThreadExecutorProvider,
                tbDaoFactoryProvider));

    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            TBRoomModule_ProvidersViewModelFactoryFactory.create(
                builder.tBRoomModule, tbRepoFactoryProvider));

    this.baseSupportFragmentMembersInjector =
        BaseSupportFragment_MembersInjector.create(viewModelFactoryProvider);
  }

  @Override
  public void inject(BaseSupportFragment target) {
    // Every call reuses the cached ViewModel factory, so all injected fragments share one
    // instance.
    baseSupportFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private TBApplicationModule tBApplicationModule;

    private TBRoomModule tBRoomModule;

    private Builder() {}

    public TBSdkComponent build() {
      // Both modules are required because no default instance is created here; a missing one fails
      // at build time rather than on first injection.
      if (tBApplicationModule == null) {
        throw new IllegalStateException(TBApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (tBRoomModule == null) {
        throw new IllegalStateException(TBRoomModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTBSdkComponent(this);
    }

    public Builder tBApplicationModule(TBApplicationModule tBApplicationModule) {
      // checkNotNull throws NullPointerException on null, so a module cannot be cleared once set.
      this.tBApplicationModule = Preconditions.checkNotNull(tBApplicationModule);
      return this;
    }

    public Builder tBRoomModule(TBRoomModule tBRoomModule) {
      this.tBRoomModule = Preconditions.checkNotNull(tBRoomModule);
      return this;
    }
  }
}

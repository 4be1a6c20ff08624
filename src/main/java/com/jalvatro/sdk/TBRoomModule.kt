/*
 * Dagger module that lazily opens the produced products Room database and builds a chain from it:
 * CalendarDao, then TBDaoFactory, TBRepoFactory and finally the ViewModelProvider.Factory. The
 * application and executors these providers take come from TBApplicationModule, which the
 * component lists alongside.
 */
package com.jalvatro.sdk

import android.arch.lifecycle.ViewModelProvider
import android.arch.persistence.room.Room
import com.jalvatro.sdk.calendar.CalendarDao
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

@Module
internal class TBRoomModule(application: JalvatroApplication) {

    /**
     * The lazy holds one database per module instance even though the providers are unscoped. The
     * database is built on the first DAO request, not when the module is created.
     */
    private val producedProductsLazy: Lazy<ProducedProductsDatabase> =
            lazy { Room.databaseBuilder(application, ProducedProductsDatabase::class.java, "produced_products.db").build() }

    @Provides
    fun providersTBDaoFactory(calendarDao: CalendarDao): TBDaoFactory {
        return TBDaoFactory(calendarDao)
    }

    @Provides
    fun providersTBRepoFactory(application: JalvatroApplication,
                               executor: Executor,
                               singleThreadExecutor: SingleThreadExecutor,
                               tbDaoFactory: TBDaoFactory): TBRepoFactory {
        return TBRepoFactory(application, executor, singleThreadExecutor, tbDaoFactory)
    }

    @Provides
    fun providersViewModelFactory(tbRepoFactory: TBRepoFactory): ViewModelProvider.Factory {
        return TBViewModelFactory(tbRepoFactory)
    }

    @Provides
    internal fun providersProducedProductsDatabase(): ProducedProductsDatabase {
        return getProducedProductsDatabase()
    }

    @Provides
    internal fun providersCalendarDao(producedProductsDatabase: ProducedProductsDatabase): CalendarDao {
        return producedProductsDatabase.calendarDao()
    }

    private fun getProducedProductsDatabase(): ProducedProductsDatabase {
        return producedProductsLazy.value
    }
}

/*
 * A Room database of produced calendars and their months, reached through calendarDao.
 */
package com.jalvatro.sdk

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import com.jalvatro.sdk.calendar.CalendarDao
import com.jalvatro.sdk.calendar.ProducedCalendarModel
import com.jalvatro.sdk.calendar.ProducedMonthModel

/**
 * Changing these entities needs a higher version and a migration, or Room fails to open the
 * database.
 */
@Database(version = 1, entities = [ProducedCalendarModel::class, ProducedMonthModel::class])
abstract class ProducedProductsDatabase : RoomDatabase() {
    abstract fun calendarDao(): CalendarDao
}

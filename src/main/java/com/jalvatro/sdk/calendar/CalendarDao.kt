/*
 * Room DAO for generated calendars. Both `save` overloads insert with REPLACE on conflict and
 * return the row id. The query returns the month rows for one calendar id, with no ORDER BY.
 */
package com.jalvatro.sdk.calendar

import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

interface CalendarDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(producedCalendarModel: ProducedCalendarModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(producedMonthModel: ProducedMonthModel): Long

    @Query("SELECT * FROM ProducedMonthModel WHERE calendarId == :calendarId")
    fun getAllProducedMonthImagesFor(calendarId: Long): List<ProducedMonthModel>

}

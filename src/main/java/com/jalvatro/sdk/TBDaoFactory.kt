/*
 * Bundles the calendar DAO so that TBRepoFactory can pass it to repositories.
 */
package com.jalvatro.sdk

import com.jalvatro.sdk.calendar.CalendarDao

data class TBDaoFactory(val calendarDao: CalendarDao)

package com.jalvatro.sdk.calendar

import com.jalvatro.sdk.BackgroundTaskStatus

/**
 * Pairs a background task status with the calendar it belongs to, so observers can act on the
 * produced calendar.
 */
data class CalendarProduceTaskStatus(
        val taskStatus: BackgroundTaskStatus,
        val producedCalendarModel: ProducedCalendarModel)

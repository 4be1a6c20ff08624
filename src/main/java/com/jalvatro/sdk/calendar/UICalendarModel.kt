package com.jalvatro.sdk.calendar

/**
 * A calendar being made: its year and one month page per template page, in template order
 * (CalendarTBRepo builds it, CalendarProduceTask produces each month).
 */
class UICalendarModel(val year: Int, val months: List<UIMonthModel>)

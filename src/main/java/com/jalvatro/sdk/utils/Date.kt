/*
 * Reads year and month from a Date through a new default-zone Calendar built on each call.
 */
package com.jalvatro.sdk.utils

import java.util.Calendar
import java.util.Date

fun Date.calendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun Date.year(): Int = calendar()[Calendar.YEAR]

// Month from 0 - 11
fun Date.month(): Int = calendar()[Calendar.MONTH]

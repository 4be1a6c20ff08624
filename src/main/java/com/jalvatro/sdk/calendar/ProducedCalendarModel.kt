package com.jalvatro.sdk.calendar

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Room entity for a produced calendar; id is zero until saved.
 */
@Entity
class ProducedCalendarModel(year: Int) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var year: Int = year
}

/*
 * Room entity for one produced month image of a calendar. `imageUrl` holds the remote path, which
 * the cart code prefixes with a host. `localImage` is the path of the merged file in the cache.
 */
package com.jalvatro.sdk.calendar

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey

@Entity
class ProducedMonthModel(month: Int, imageUrl: String, localImage: String) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ForeignKey(entity = ProducedCalendarModel::class,
            childColumns = ["calendarId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)
    /**
     * Set by `CalendarProduceTask` to the parent calendar's id; `getAllProducedMonthImagesFor`
     * filters on this column.
     */
    var calendarId: Long = 0

    var month: Int = month

    var imageUrl: String = imageUrl

    val localImage = localImage
}

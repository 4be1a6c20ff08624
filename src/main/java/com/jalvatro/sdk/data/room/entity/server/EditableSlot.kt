/*
 * Room row for one page slot, holding its decor type, text and image.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import com.jalvatro.sdk.data.model.constants.DecorType

/**
 * Only the combined id, page and album id must be unique.
 */
@Entity(primaryKeys = ["id", "page", "albumId"])
data class EditableSlot(
        var templateSlotId: Long,
        var type: DecorType,
        var text: String,
        var image: String,
        var page: Int,
        var albumId: Long,
        var id: Long
)

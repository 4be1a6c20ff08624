/*
 * Reads one slot's position, size, content type and text styling from Room columns, and the font
 * name and text alignment may be null.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.ColumnInfo

data class TemplateSlotInfo(
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "center_x")
        val centerX: Long,
        @ColumnInfo(name = "center_y")
        val centerY: Long,
        @ColumnInfo(name = "width")
        val width: Long,
        @ColumnInfo(name = "height")
        val height: Long,
        @ColumnInfo(name = "content_type")
        val type: Int,
        @ColumnInfo(name = "text_font_size")
        val fontSize: Int,
        @ColumnInfo(name = "text_font_name")
        val fontName: String?,
        @ColumnInfo(name = "text_alignment")
        val textAlignment: Int?
)

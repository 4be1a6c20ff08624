/*
 * Maps one row of the Room table "slots", keyed by id and tied to a layout through layoutId,
 * holding a slot's placement as center, size and rotation plus its content and text settings.
 * getSlotRectF turns the stored center and size into a scaled, axis-aligned rectangle for drawing.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.graphics.RectF

/**
 * The four text columns have no defaults, so every construction must pass them; of these, only
 * textFontSize is non-null.
 */
@Entity(tableName = "slots")
data class TemplateSlot(

        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Long,

        @ColumnInfo(name = "layout_id")
        val layoutId: Long,

        @ColumnInfo(name = "z_position")
        val zPosition: Int = 0,

        @ColumnInfo(name = "center_x")
        val centerX: Long = 0,

        @ColumnInfo(name = "center_y")
        val centerY: Long = 0,

        @ColumnInfo(name = "width")
        val w: Long = 0,

        @ColumnInfo(name = "height")
        val h: Long = 0,

        @ColumnInfo(name = "rotation")
        val rotation: Long = 0,

        @ColumnInfo(name = "content_width")
        val contentW: Long = 0,

        @ColumnInfo(name = "content_height")
        val contentH: Long = 0,

        @ColumnInfo(name = "content_offset_x")
        val contentOffsetX: Long = 0,

        @ColumnInfo(name = "content_offset_y")
        val contentOffsetY: Long = 0,

        @ColumnInfo(name = "content_rotation")
        val contentRotation: Long = 0,

        @ColumnInfo(name = "content_type")
        val contentType: Int = 0,

        @ColumnInfo(name = "text_content")
        val textContent: String?,

        @ColumnInfo(name = "text_font_size")
        val textFontSize: Int,

        @ColumnInfo(name = "text_alignment")
        val textAlignment: Int?,

        @ColumnInfo(name = "text_font_name")
        val textFontName: String?

) {

    /**
     * Rotation and the content fields play no part here, so the rectangle is never rotated or
     * offset.
     */
    fun getSlotRectF(scale: Float): RectF {
        val rectF = RectF()
        // Half the size is taken in float, so odd sizes keep half-units: centerX 100, w 41, scale
        // 2 gives left (100 - 20.5) * 2 = 159.
        rectF.left  = (centerX - w  * 0.5f) * scale
        rectF.top   = (centerY - h * 0.5f) * scale
        rectF.right = rectF.left + w * scale
        rectF.bottom = rectF.top + h * scale
        return rectF
    }
}

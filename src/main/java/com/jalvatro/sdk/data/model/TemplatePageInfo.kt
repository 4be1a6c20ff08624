/*
 * Describes one page layout from Room: its size, spread, front-page and gutter flags, with its
 * slots loaded through TemplateSlot rows.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Relation
import com.jalvatro.sdk.data.room.entity.template.TemplateSlot

data class TemplatePageInfo(
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "is_spread")
        val isSpread: Boolean,
        @ColumnInfo(name = "width")
        val width: Long,
        @ColumnInfo(name = "height")
        val height: Long,
        @ColumnInfo(name = "is_front_page_layout")
        val isFrontPageLayout: Boolean,
        @ColumnInfo(name = "is_gutter_safe")
        val isGutterSafe: Boolean
) {

    /**
     * Room fills this with the TemplateSlot rows whose layout_id equals this page's id, and it
     * stays empty when none match.
     */
    @Relation(parentColumn = "id", entityColumn = "layout_id", entity = TemplateSlot::class)
    var slots: List<TemplateSlotInfo> = emptyList()

}

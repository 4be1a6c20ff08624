/*
 * Holds an album's theme id, print-info id and standard page and print sizes read from a Room
 * query, and Room fills two page lists from TemplatePageLayout rows.
 */
package com.jalvatro.sdk.data.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Relation
import com.jalvatro.sdk.data.room.entity.template.TemplatePageLayout

data class TemplateAlbumInfo(
        @ColumnInfo(name = "theme_id")
        val themeId: Long,
        @ColumnInfo(name = "print_info_id")
        val printInfoId: Long,
        @ColumnInfo(name = "std_width")
        val stdWidth: Long,
        @ColumnInfo(name = "std_height")
        val stdHeight: Long,
        @ColumnInfo(name = "std_page_print_width")
        val stdPagePrintWidth: Long,
        @ColumnInfo(name = "std_page_print_height")
        val stdPagePrintHeight: Long
) {

    /**
     * Room sets this after building the object, with the layout rows whose theme_id matches this
     * themeId, each read as TemplatePageInfo.
     */
    @Relation(parentColumn = "theme_id", entityColumn = "theme_id", entity = TemplatePageLayout::class)
    var templatePages: List<TemplatePageInfo> = emptyList()

    /**
     * Matched on print_info_id instead, so a layout row that matches both keys appears in both
     * lists.
     */
    @Relation(parentColumn = "print_info_id", entityColumn = "print_info_id", entity = TemplatePageLayout::class)
    var coverPages: List<TemplatePageInfo> = emptyList()

}

/*
 * Maps one row of the print_info_region_settings table to an immutable Room data class, keyed by
 * id and carrying a print_info_id and region value, page and cover output type codes, an
 * inside-cover flag stored as Int, and four bleed margins each for pages and cover. Room reads and
 * writes these through the column names given in the annotations.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Page and cover bleeds named Start and End live in the left and right columns, so renaming a
 * property keeps the schema while renaming a column changes the table Room expects; only the two
 * adjusted values may be null.
 */
@Entity(tableName = "print_info_region_settings")
data class TemplatePrintInfoRegionSetting(
        @PrimaryKey
        @ColumnInfo(name="id")
        val id: Long,
        @ColumnInfo(name="print_info_id")
        val printInfoId: Long,
        @ColumnInfo(name="region")
        val region: Long,
        @ColumnInfo(name="name")
        val name: String?,
        @ColumnInfo(name="description")
        val description: String?,
        @ColumnInfo(name="page_output_type")
        val pageOutputType: Int,
        @ColumnInfo(name="cover_output_type")
        val coverOutputType: Int,
        @ColumnInfo(name="need_inside_cover_pages")
        val needInsideCoverPages: Int,
        @ColumnInfo(name="page_bleeding_top")
        val pageBleedingTop: Long,
        @ColumnInfo(name="page_bleeding_bottom")
        val pageBleedingBottom: Long,
        @ColumnInfo(name="page_bleeding_left")
        val pageBleedingStart: Long,
        @ColumnInfo(name="page_bleeding_right")
        val pageBleedingEnd: Long,
        @ColumnInfo(name="cover_bleeding_top")
        val coverBleedingTop: Long,
        @ColumnInfo(name="cover_bleeding_bottom")
        val coverBleedingBottom: Long,
        @ColumnInfo(name="cover_bleeding_left")
        val coverBleedingStart: Long,
        @ColumnInfo(name="cover_bleeding_right")
        val coverBleedingEnd: Long,
        @ColumnInfo(name="adjusted_page_center_bleeding")
        val adjustedPageCenterBleeding: Long?,
        @ColumnInfo(name="adjusted_std_page_print_width")
        val adjustedStdPagePrintWidth: Long?
)

/*
 * Defines one row of the print_infos table for Room, the Android persistence library, so each
 * property reads and writes the column named in its ColumnInfo annotation. All properties are
 * vals, so Room fills them through the constructor, and changing a row means making a new
 * instance, for example with the data class copy. Every column except the primary key is nullable,
 * so a row may hold any subset of the print values.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The primary key has no autoGenerate flag, so callers must supply id themselves, and a second row
 * with the same id is handled by the conflict strategy of the inserting call. Some property names
 * differ from their columns: the left bleeding columns map to the Start properties, the right ones
 * to the End properties, and file_name maps to filename, so raw queries must use the column names.
 * The disabled flag is stored as a nullable Int, not a Boolean.
 */
@Entity(tableName = "print_infos")
data class TemplatePrintInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "server_id")
    val serverId: Long?,

    @ColumnInfo(name = "provider_name")
    val providerName: String?,

    @ColumnInfo(name = "product_type")
    val productType: Long?,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "description")
    val description: String?,

    @ColumnInfo(name = "preview_path")
    val previewPath: String?,

    @ColumnInfo(name = "std_ratio_type")
    val stdRatioType: Int?,

    @ColumnInfo(name = "std_width")
    val stdWidth: Long?,

    @ColumnInfo(name = "std_height")
    val stdHeight: Long?,

    @ColumnInfo(name = "min_pages_count")
    val minPagesCount: Int?,

    @ColumnInfo(name = "max_pages_count")
    val maxPagesCount: Int?,

    @ColumnInfo(name = "type")
    val type: Int?,

    @ColumnInfo(name = "page_output_type")
    val pageOutputType: Int?,

    @ColumnInfo(name = "cover_output_type")
    val coverOutputType: Int?,

    @ColumnInfo(name = "file_name")
    val filename: String?,

    @ColumnInfo(name = "std_page_print_width")
    val stdPagePrintWidth: Long?,

    @ColumnInfo(name = "std_page_print_height")
    val stdPagePrintHeight: Long?,

    @ColumnInfo(name = "cover_print_width")
    val coverPrintWidth: Long?,

    @ColumnInfo(name = "cover_print_height")
    val coverPrintHeight: Long?,

    @ColumnInfo(name = "min_ppi")
    val minPPI: Long?,

    @ColumnInfo(name = "max_ppi")
    val maxPPI: Long?,

    @ColumnInfo(name = "base_price")
    val basePrice: Float?,

    @ColumnInfo(name = "price_per_page_over_base")
    val pricePerPageOverBase: Float?,

    @ColumnInfo(name = "page_bleeding_top")
    val pageBleedingTop: Long?,

    @ColumnInfo(name = "page_bleeding_bottom")
    val pageBleedingBottom: Long?,

    @ColumnInfo(name = "page_bleeding_left")
    val pageBleedingStart: Long?,

    @ColumnInfo(name = "page_bleeding_right")
    val pageBleedingEnd: Long?,

    @ColumnInfo(name = "cover_bleeding_top")
    val coverBleedingTop: Long?,

    @ColumnInfo(name = "cover_bleeding_bottom")
    val coverBleedingBottom: Long?,

    @ColumnInfo(name = "cover_bleeding_left")
    val coverBleedingStart: Long?,

    @ColumnInfo(name = "cover_bleeding_right")
    val coverBleedingEnd: Long?,

    @ColumnInfo(name = "hinge_width")
    val hingeWidth: Long?,

    @ColumnInfo(name = "spine_width")
    val spineWidth: Long?,

    @ColumnInfo(name = "disabled")
    val disabled: Int?
)

/*
 * Room entity for the themes table: each row becomes one immutable TemplateTheme, and every
 * property names its column explicitly.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "themes")
data class TemplateTheme
(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Long,
        @ColumnInfo(name = "name")
        val name: String?,
        @ColumnInfo(name = "product_type")
        val productType: Int = 1,
        @ColumnInfo(name = "std_page_width")
        val stdPageWidth: Long = 0L,
        @ColumnInfo(name = "std_page_height")
        val stdPageHeight: Long = 0L,
        @ColumnInfo(name = "need_inside_cover_pages")
        val needInsideCover: Boolean = false,
        @ColumnInfo(name = "preview_path")
        val previewPath: String?,
        @ColumnInfo(name = "std_ratio_type")
        val stdRatioType: Int = 1,
        @ColumnInfo(name = "allow_generic_layout")
        val allowGenericLayout: Boolean = false,
        @ColumnInfo(name = "prefer_spread")
        val preferSpread: Boolean = false,
        @ColumnInfo(name = "disabled")
        val disabled: Boolean = false
)

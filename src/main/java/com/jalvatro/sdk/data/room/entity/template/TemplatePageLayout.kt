/*
 * Maps one row of the page_layouts table to an immutable Room entity giving a layout's size,
 * ordering index and thumbnail, plus the ids of its theme, print info and background.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Room stores the Boolean columns as integers; isSpread and isFrontPageLayout must be non-null,
 * the other columns may be null, and the caller sets the id key.
 */
@Entity(tableName = "page_layouts")
data class TemplatePageLayout(
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: Long,
        @ColumnInfo(name = "theme_id")
        val themeId: Long?,
        @ColumnInfo(name = "std_ratio_type")
        val stdRatioType: Int?,
        @ColumnInfo(name = "print_info_id")
        val printInfoId: Long?,
        @ColumnInfo(name = "bg_id")
        val backgroundId: Long?,
        @ColumnInfo(name = "is_spread")
        val isSpread: Boolean,
        @ColumnInfo(name = "thumb_path")
        val thumbPath: String?,
        @ColumnInfo(name = "width")
        val width: Long?,
        @ColumnInfo(name = "height")
        val height: Long?,
        @ColumnInfo(name = "idx")
        val idx: Long?,
        @ColumnInfo(name = "is_front_page_layout")
        val isFrontPageLayout: Boolean,
        @ColumnInfo(name = "is_gutter_safe")
        val isGutterSafe: Boolean?
)

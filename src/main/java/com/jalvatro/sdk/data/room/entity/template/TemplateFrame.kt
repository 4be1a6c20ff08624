/*
 * Maps one row of the frames table to an immutable Room entity describing a frame's type, widths,
 * page height, default color, name and config path, linked to a theme by id.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Only id is required, and the caller must set it; the other columns accept null.
 */
@Entity(tableName = "frames")
data class TemplateFrame(
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: Long,
        @ColumnInfo(name = "theme_id")
        val themeId: Long?,
        @ColumnInfo(name = "type")
        val type: Int?,
        @ColumnInfo(name = "default_width")
        val defaultWidth: Long?,
        @ColumnInfo(name = "max_width")
        val maxWidth: Long?,
        @ColumnInfo(name = "page_height")
        val pageHeight: Long?,
        @ColumnInfo(name = "default_color")
        val defaultColor: Long?,
        @ColumnInfo(name = "name")
        val name: String?,
        @ColumnInfo(name = "advanced_config_path")
        val advancedConfigPath: String?
)

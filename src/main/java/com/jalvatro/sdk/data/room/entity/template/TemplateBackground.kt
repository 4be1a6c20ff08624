/*
 * Maps one row of the bgs table to an immutable Room entity holding a background's image paths,
 * its color, and the ids that link it to a theme, print info and style.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "bgs")
data class TemplateBackground(
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: Long,
        @ColumnInfo(name = "theme_id")
        val themeId: Long?,
        @ColumnInfo(name = "print_info_id")
        val printInfoId: Long?,
        @ColumnInfo(name = "thumb_path")
        val thumbPath: String?,
        @ColumnInfo(name = "display_path")
        val displayPath: String?,
        @ColumnInfo(name = "print_path")
        val printPath: String?,
        @ColumnInfo(name = "color")
        val color: Long?,
        @ColumnInfo(name = "is_spread")
        val isSpread: Int?,
        @ColumnInfo(name = "style_id")
        val styleId: Long?,
        @ColumnInfo(name = "is_cover")
        val isCover: Int?
)

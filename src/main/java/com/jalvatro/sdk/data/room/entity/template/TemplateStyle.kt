/*
 * Maps one row of the Room table "styles", keyed by id, describing a template style through a
 * description, a cover URL, ratio and cover type codes, and three flags.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The flags default to false, so a style built without them counts as unavailable, not in overlay
 * mode and needing no photos.
 */
@Entity(tableName = "styles")
data class TemplateStyle(

        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: Long,

        @ColumnInfo(name = "style_desc")
        val desc: String?,

        @ColumnInfo(name = "cover_url")
        val cover: String?,

        @ColumnInfo(name = "std_ratio_type")
        val stdRatioType: Int = 0,

        @ColumnInfo(name = "cover_type")
        val coverType: Int = 0,

        @ColumnInfo(name = "is_available")
        val available: Boolean = false,

        @ColumnInfo(name = "is_overlay_mode")
        val isOverlayMode: Boolean = false,

        @ColumnInfo(name = "need_photos")
        val needPhotos: Boolean = false

)

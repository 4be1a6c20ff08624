/*
 * Maps one row of print_info_subsettings to an immutable Room data class holding a minimum and
 * maximum page count and a spine width for a print_info_id value.
 */
package com.jalvatro.sdk.data.room.entity.template

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Nothing here checks that minPagesCount is at most maxPagesCount; Room stores whatever the
 * constructor receives.
 */
@Entity(tableName = "print_info_subsettings")
data class TemplatePrintInfoSubSetting(
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: Long,

        @ColumnInfo(name = "print_info_id")
        val printInfoId: Long,

        @ColumnInfo(name = "min_pages_count")
        val minPagesCount: Int,

        @ColumnInfo(name = "max_pages_count")
        val maxPagesCount: Int,

        @ColumnInfo(name = "spine_width")
        val spineWidth: Long
)

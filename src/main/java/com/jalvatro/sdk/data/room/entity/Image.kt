package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the next key on insert, and both paths are required non-null
 * strings.
 */
@Entity
data class Image(@ColumnInfo var originPath: String,
                 @ColumnInfo var serverPath: String,
                 @ColumnInfo @PrimaryKey(autoGenerate = true) var id: Long = 0)

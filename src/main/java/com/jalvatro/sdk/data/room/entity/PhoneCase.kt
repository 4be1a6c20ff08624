/*
 * Room table row for a phone case, holding three image ids and a variant id; an id of 0 lets Room
 * generate one on insert.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class PhoneCase(@ColumnInfo var localImageId: Long,
                     @ColumnInfo var produceImageId: Long,
                     @ColumnInfo var thumbnailImageId: Long,
                     @ColumnInfo var variantId: Long,
                     @ColumnInfo @PrimaryKey(autoGenerate = true) var id: Long = 0)

/*
 * Room table row storing a list of PhotoPrint values for one variant id; Room needs a type
 * converter for that list.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.jalvatro.sdk.data.model.PhotoPrint

@Entity
data class PhotoPrintEntity(var photoPrints: List<PhotoPrint>,
                            var variantId: Long,
                            @PrimaryKey(autoGenerate = true) var id: Long = 0)

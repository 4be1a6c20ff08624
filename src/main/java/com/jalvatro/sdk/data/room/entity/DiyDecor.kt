/*
 * Declares the Room table for one decoration placed on a page, tied to a DiyPage row through
 * pageId.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.PrimaryKey
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.DiyImageFitType

/**
 * Inserting a row whose pageId matches no DiyPage id fails the foreign key check.
 */
@Entity(foreignKeys = [ForeignKey(parentColumns = arrayOf("id"),
        childColumns = arrayOf("pageId"), entity = DiyPage::class)])
/**
 * Unlike the other fields, id is a val, and its default of 0 lets Room assign it on insert.
 */
data class DiyDecor(
        var type: DecorType,
        var templateSlotId: Long,
        var pageId: Long,

        var imageId: Long = -1L,
        var text: String = "",
        var imageFitType: DiyImageFitType = DiyImageFitType.CENTER_CROP,
        var rotate: Float = 0f,
        @PrimaryKey(autoGenerate = true) val id: Long = 0
)

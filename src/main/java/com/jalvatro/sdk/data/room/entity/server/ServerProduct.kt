/*
 * Room table row describing one product, with pricing, page and photo limits, and physical
 * dimensions.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class ServerProduct(
    var name: String,
    var description: String,
    var price: Float,
    var pricePerPage: Float,
    var taxonomy: String,
    var bannerImage: String,
    var introImages: String,
    var introTexts: String,
    var isInsideCover: Boolean,
    var minPages: Int,
    var maxPages: Int,
    var minPhotos: Int,
    var maxPhotos: Int,
    var sku: String,
    var width: Float,
    var height: Float,
    var depth: Float,
    var isGutterSafe: Boolean,
    @PrimaryKey
    var id: Long = 0
)

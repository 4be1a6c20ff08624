/*
 * Room entity storing one shopping cart row: product and variant ids, image ids, quantity, price
 * and title.
 */
package com.jalvatro.sdk.data.room.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.data.model.constants.ProductType

import java.util.Date

/**
 * Room needs type converters for pageImageIds, addedAt and the enum fields; id 0 lets Room
 * generate the key on insert.
 */
@Entity
data class ShoppingCartItem(
        var extraId: Long,
        var variantId: Long,
        var productType: ProductType,
        var orderThumbImageId: Long,
        var originCoverImageId: Long,
        var coverPageImageId: Long,
        var pageImageIds: List<Long>,
        var quantity: Int,
        var addedAt: Date,
        var price: Float,
        var title: String,
        var privacyType: PrivacyType = PrivacyType.public_,
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0)

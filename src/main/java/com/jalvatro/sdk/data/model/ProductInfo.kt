/*
 * Immutable product record covering pricing, page and photo limits and physical dimensions; data
 * class equality compares every field.
 */
package com.jalvatro.sdk.data.model

data class ProductInfo(
        val name: String,
        val description: String,
        val price: Float,
        val pricePerPage: Float,
        val taxonomy: String,
        val bannerImage: String,
        val introImages: String,
        val introTexts: String,
        val isInsideCover: Boolean,
        val minPages: Int,
        val maxPages: Int,
        val minPhotos: Int,
        val maxPhotos: Int,
        val sku: String,
        val width: Float,
        val height: Float,
        val depth: Float,
        val isGutterSafe: Boolean,
        val id: Long = 0
)

package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Response from the server for a products.
 */
data class ApiProduct(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("banner_image")
        val bannerImage: String,
        @SerializedName("width")
        val width: String?,
        @SerializedName("height")
        val height: String?,
        @SerializedName("depth")
        val depth: String?,
        @SerializedName("allow_shipping")
        val allowShipping: Boolean,
        @SerializedName("ship_method_name")
        val shipMethodName: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("large_image")
        val largeImage: String,
        @SerializedName("ship2FirstItem")
        val ship2FirstItem: String,
        @SerializedName("visibility")
        val visibility: Int,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("taxonomy")
        val taxonomy: String,
        @SerializedName("small_image")
        val smallImage: String,
        @SerializedName("product_properties")
        val properties: ApiProductProperties,
        @SerializedName("ship2_method_name")
        val ship2MethodName: String,
        @SerializedName("page_type")
        val pageType: String,
        @SerializedName("sku")
        val sku: String,
        @SerializedName("first_item")
        val firstItem: String,
        @SerializedName("price")
        val price: Float,
        @SerializedName("ship2_additional_item")
        val ship2AdditionalItem: String,
        @SerializedName("shipping_method")
        val shippingMethod: String,
        @SerializedName("additional_item")
        val additionalItem: String,
        @SerializedName("price_per_page")
        val pricePerPage: Float,
        @SerializedName("intro_images")
        val introImages: String,
        @SerializedName("intro_image_texts")
        val introImageTexts: String)

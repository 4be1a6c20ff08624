/*
 * Carries one line item as Gson reads it from JSON. Each @SerializedName ties a snake_case key to
 * a property that often has a different name, such as book_title to title or orderscoverpage_url
 * to coverPageUrl.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Only albumUUID is declared nullable. The true default for outputTypeIsSpread applies to Kotlin
 * callers that omit the argument. Nested creation stats come in as an ApiBookCreationInfo.
 */
data class ApiLineItem(
    @SerializedName("variant_id")
    val variantId: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("book_title")
    val title: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("cover_thumb_url")
    val orderThumbUrl: String,
    @SerializedName("origin_cover_url")
    val originCoverImageUrl: String,
    @SerializedName("orderscoverpage_url")
    val coverPageUrl: String,
    @SerializedName("book_creation_stats")
    val bookCreationInfo: ApiBookCreationInfo,
    @SerializedName("output_type_is_spread")
    val outputTypeIsSpread: Boolean = true,
    @SerializedName("bookpage_urls")
    val bookPageUrls: List<String>,
    @SerializedName("bookpage_text")
    val pageText: List<String>,
    @SerializedName("album_authority")
    val authority: String,
    @SerializedName("is_inside_cover")
    val isInsideCover: Boolean,
    @SerializedName("album_uuid")
    val albumUUID: String?
)

/*
 * Describes one promotion as Gson reads it from JSON: its code, text, validity window, eligible
 * products and the ApiPromotion rules under the detail key.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * endAt is filled from expires_at; both times stay unparsed strings.
 */
data class ApiPromotionInfo(
        @SerializedName("name")
        val name: String?,

        @SerializedName("description")
        val description: String,

        @SerializedName("promo_code")
        val promoCode: String,

        @SerializedName("start_at")
        val startAt: String?,

        @SerializedName("eligible_products")
        val eligibleProducts: List<ApiEligibleProduct>,

        @SerializedName("expires_at")
        val endAt: String?,

        @SerializedName("detail")
        val detail: List<ApiPromotion>
)

/*
 * Holds one discount rule that Gson reads from JSON, matching each property to the key in its
 * annotation.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName
import com.jalvatro.sdk.data.model.constants.PromotionType

/**
 * Amount and flat percent stay text and may be absent.
 */
data class ApiPromotion(
        @SerializedName("type")
        val type: PromotionType,

        @SerializedName("preferred_amount")
        val preferredAmount: String?,

        @SerializedName("preferred_currency")
        val preferredCurrency: String,

        @SerializedName("preferred_flat_percent")
        val preferredFlatPercent: String?,

        @SerializedName("include_free_shipping")
        val includeFreeShipping: Boolean
)

/*
 * Mutable promotion record: every property is a var, so its equals and hashCode results change
 * whenever a field is reassigned.
 */
package com.jalvatro.sdk.data.model

import com.jalvatro.sdk.data.model.constants.PromotionType
import java.util.Date

data class Promotion(
        var code: String,
        var name: String?,
        var expireAt: Date,
        var type: PromotionType,
        var freeShipping: Boolean,
        var flatPercent: Float,
        var flatAmount: Float,
        var eligibleProducts: List<Long>
)

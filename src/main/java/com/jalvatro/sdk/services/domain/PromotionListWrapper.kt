/*
 * Gson fills both fields from the reply. promotions starts as an empty list, so a reply without
 * that key gives no promotions rather than null.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the promotion list: message "success" and the user's promotions.
 */
class PromotionListWrapper {
    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("promotions")
    var promotions: List<PromotionDetail> = ArrayList()
}

/*
 * Serializable holder for a promotion's code, description, date strings, eligible products and
 * nested promotion details.
 */
package com.jalvatro.sdk.services.domain

import java.io.Serializable

class PromotionDetail : Serializable {
    val name: String? = null
    var promo_code: String? = null
    var description: String? = null
    /**
     * Start and expiry dates stay raw strings; nothing here parses them.
     */
    var starts_at: String? = null
    var expires_at: String? = null
    var eligible_products: List<EligibleProduct>? = null
    var detail: List<Promotion>? = null

}

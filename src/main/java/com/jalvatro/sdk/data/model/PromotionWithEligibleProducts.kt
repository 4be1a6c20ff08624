/*
 * Pairs one promotion with the products it applies to.
 */
package com.jalvatro.sdk.data.model

data class PromotionWithEligibleProducts(
    val promotion: Promotion,
    val eligibleProducts: List<ProductInfo>
)

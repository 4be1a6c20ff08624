/*
 * Fills one promotion row from a PromotionWithEligibleProducts: it sets the name, puts the expiry
 * date formatted as yyyy-MM-dd into a string resource, and builds a comma-separated list of
 * eligible product names. When that list is empty, the text resource for all products is shown
 * instead. The discount text depends on the promotion type. create inflates the row layout for the
 * RecyclerView adapter to bind afterwards.
 */
package com.jalvatro.sdk.ui.promotion

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.sdk.R
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.data.model.PromotionWithEligibleProducts
import com.jalvatro.sdk.data.model.constants.PromotionType

import kotlinx.android.synthetic.main.item_promotion.view.*

class PromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(promotionWithEligibleProducts: PromotionWithEligibleProducts) {
        itemView.vPromotionTitle.text = promotionWithEligibleProducts.promotion.name

        itemView.vExpireAt.text = itemView.context.getString(
                R.string.text_promotion_expire_at,
                promotionWithEligibleProducts.promotion.expireAt.asPattern("yyyy-MM-dd")
        )

        val eligibleProductsStringBuilder = StringBuilder()
        // An empty eligible-product list shows the text for all products rather than blank text.
        if (promotionWithEligibleProducts.eligibleProducts.isEmpty()) {
            eligibleProductsStringBuilder.append(
                    itemView.context.getString(R.string.text_eligible_product_all)
            )
        }
        else {
            promotionWithEligibleProducts.eligibleProducts.forEachIndexed { index, eligibleProduct ->
                eligibleProductsStringBuilder.append(eligibleProduct.name)
                // The separator goes after every name except the last, so products A, B and C give
                // "A, B, C" with no trailing comma.
                if (index != promotionWithEligibleProducts.eligibleProducts.size - 1) {
                    eligibleProductsStringBuilder.append(", ")
                }
            }
        }
        itemView.vEligibleProducts.text = itemView.context.getString(
                R.string.text_eligible_products_is,
                eligibleProductsStringBuilder.toString()
        )

        // This when is used as an expression with no else branch, so the compiler needs a branch
        // for every PromotionType value; adding a type means adding a branch here.
        itemView.vFlat.text = when(promotionWithEligibleProducts.promotion.type) {
            PromotionType.FlatRate -> itemView.context.getString(
                    R.string.text_price,
                    promotionWithEligibleProducts.promotion.flatAmount
            )
            PromotionType.FlatPercentItemTotal -> itemView.context.getString(
                    R.string.text_percent,
                    promotionWithEligibleProducts.promotion.flatPercent
            )
        }
    }

    companion object {
        /**
         * attachToRoot is false so the parent only supplies layout params; the RecyclerView adds
         * the view itself when the holder is used.
         */
        fun create(parent: ViewGroup): PromotionViewHolder {
            return PromotionViewHolder(
                    LayoutInflater
                            .from(parent.context)
                            .inflate(R.layout.item_promotion, parent, false)
            )
        }
    }
}

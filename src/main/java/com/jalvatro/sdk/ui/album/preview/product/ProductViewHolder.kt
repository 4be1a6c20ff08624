/*
 * Fills a small product row with a product's name, description and formatted price. create
 * inflates the row layout and wraps it, and bind runs again each time a holder is reused for
 * another product.
 */
package com.jalvatro.sdk.ui.album.preview.product

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvatro.sdk.R
import com.jalvatro.sdk.data.model.ProductInfo

class ProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(productInfo: ProductInfo) {
        itemView.findViewById<TextView>(R.id.vProductName).text = productInfo.name
        itemView.findViewById<TextView>(R.id.vProductDescription).text =
                productInfo.description
        // The price is passed as the format argument of the text_price string resource, so that
        // resource decides how the price looks.
        itemView.findViewById<TextView>(R.id.vProductPrice).text =
                itemView.context.getString(R.string.text_price, productInfo.price)
    }

    companion object {
        fun create(parent: ViewGroup): ProductViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_small, parent, false)
            return ProductViewHolder(view)
        }
    }
}

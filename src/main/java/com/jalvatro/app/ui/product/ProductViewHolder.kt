/*
 * Binds one ProductInfo to a list row by loading its bannerImage into the cover with Glide, using
 * a placeholder until the load finishes, and by setting the name. create inflates item_product
 * without attaching it, because RecyclerView attaches the row itself.
 */
package com.jalvatro.app.ui.product

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.app.R
import com.jalvatro.sdk.data.model.ProductInfo
import kotlinx.android.synthetic.main.item_product.view.*

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(productInfo: ProductInfo) {
        Glide.with(itemView).load(productInfo.bannerImage)
                .apply(RequestOptions().placeholder(R.drawable.ic_placeholder))
                .into(itemView.vProductCover)
        itemView.vProductName.text = productInfo.name
    }

    companion object {
        fun create(parent: ViewGroup): ProductViewHolder {
            return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))
        }
    }
}

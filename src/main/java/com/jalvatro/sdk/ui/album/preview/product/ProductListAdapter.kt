/*
 * Shows ProductInfo rows in a RecyclerView and reports a tapped row through an optional callback.
 * Assigning products redraws every row, and holders come from ProductViewHolder.create.
 */
package com.jalvatro.sdk.ui.album.preview.product

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.data.model.ProductInfo

class ProductListAdapter : RecyclerView.Adapter<ProductViewHolder>() {

    var products: List<ProductInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickCallback: ((ProductInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val holder = ProductViewHolder.create(parent)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so getOrNull turns a stale position or -1
            // into no callback at all.
            products.getOrNull(holder.adapterPosition)?.let { itemClickCallback?.invoke(it) }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position])
    }
}

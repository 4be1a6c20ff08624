/*
 * Shows products in a RecyclerView and reports a tapped product to onClick.
 */
package com.jalvatro.app.ui.product

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.data.model.ProductInfo

class ProductListAdapter(private val onClick: (ProductInfo) -> Unit) : RecyclerView.Adapter<ProductViewHolder>() {

    private var products: List<ProductInfo> = emptyList()

    fun setProducts(products: List<ProductInfo>) {
        // Copies the list, so later changes to the caller's list do not alter the rows until
        // setProducts is called again.
        this.products = ArrayList(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder = ProductViewHolder.create(parent)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product)
        // Rebinding a recycled holder replaces its listener, so a tap always reports the product
        // now shown.
        holder.itemView.setOnClickListener { onClick(product) }
    }
}

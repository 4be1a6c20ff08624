package com.jalvatro.sdk.ui.promotion

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.data.model.PromotionWithEligibleProducts

internal class PromotionListAdapter: RecyclerView.Adapter<PromotionViewHolder>() {

    var promotions: List<PromotionWithEligibleProducts> = listOf()
        set(value) {
            // Each new list replaces the old one whole, so every row is rebound.
            field = value
            notifyDataSetChanged()
        }

    var onItemClickCallback: ((PromotionWithEligibleProducts) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val holder = PromotionViewHolder.create(parent)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, because
            // a recycled holder shows different items over time. It is NO_POSITION (-1) after
            // removal, so such clicks are ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickCallback?.invoke(promotions[position])
        }
        return holder
    }

    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val promoCode = promotions[position]
        holder.bind(promoCode)
    }
}

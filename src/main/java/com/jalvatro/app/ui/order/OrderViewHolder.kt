/*
 * Renders one order as a list row, showing its number, its state, a summary of the item count and
 * total, a pay button and one inflated child view per line item. create inflates the row layout
 * into a new holder, and bind fills that holder each time the adapter reuses it for an order. The
 * click listener reads payCallback only when the button is tapped, so the callback can be assigned
 * before or after bind.
 */
package com.jalvatro.app.ui.order

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.jalvatro.app.R
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo
import com.jalvatro.sdk.data.model.constants.OrderState

import kotlinx.android.synthetic.main.item_order.view.*
import kotlinx.android.synthetic.main.item_order_line_item.view.*

class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): OrderViewHolder {
            return OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))
        }
    }

    fun bind(orderInfo: ServerOrderBasicInfo) {
        // Adds the quantities of all line items: items with quantities 2 and 3 give 5, and an
        // order with no line items gives 0.
        val quantity: Int = orderInfo.lineItems.sumBy { it.quantity }

        itemView.tvOrderNumber.text = itemView.context.getString(R.string.text_order_number, orderInfo.orderNumber)
        itemView.tvOrderState.text = orderInfo.state.name
        // The format string receives the summed quantity first and the order total second.
        itemView.tvOrderPayments.text = itemView.context.getString(R.string.text_order_payments, quantity, orderInfo.orderTotal)

        // Both branches set visibility, so a recycled holder never keeps the button state of the
        // order it showed before.
        if (orderInfo.state == OrderState.payment ||
                orderInfo.state == OrderState.cart)
            itemView.btnPay.visibility = View.VISIBLE
        else
            itemView.btnPay.visibility = View.GONE

        // The listener is replaced on every bind, so a tap reports the order most recently bound;
        // a null callback makes the tap do nothing.
        itemView.btnPay.setOnClickListener {
            payCallback?.invoke(orderInfo)
        }

        // Recycled holders still contain the line items of the previous order
        itemView.llLineItems.removeAllViews()
        // Each view is inflated without attaching and then added at the end of the loop, so the
        // children follow the order of the list.
        orderInfo.lineItems.forEach { lineItem ->
            val lineItemView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_order_line_item, itemView.llLineItems, false)

            lineItemView.tvProductName.text = lineItem.orderType
            lineItemView.tvTitle.text = lineItem.title
            lineItemView.tvProductPrice.text =
                    itemView.context.getString(R.string.text_price, lineItem.itemPrice)
            Glide.with(itemView)
                    .load(lineItem.orderThumbUrl)
                    .into(lineItemView.ivProductImage)

            itemView.llLineItems.addView(lineItemView)
        }
    }

    var payCallback: ((ServerOrderBasicInfo) -> Unit)? = null
}

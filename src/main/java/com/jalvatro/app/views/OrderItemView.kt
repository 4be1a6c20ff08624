/*
 * Shows one order as a list card and routes its single action button by order state. populate
 * stores the order and binds it. Line item fields fill the product views, the totals and order
 * number are written, and the order state picks the unpaid, pending or shipped look. Each look
 * rewrites parts of the button, and onClick reads the button's tag. That tag opens either the
 * repay screen with the whole order or the shipping detail screen with the tracking number.
 */
package com.jalvatro.app.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvatro.app.Constants
import com.jalvatro.app.R
import com.jalvatro.app.screen.checkout.RePayActivity
import com.jalvatro.app.order.ShippingDetailActivity
import com.jalvatro.sdk.services.domain.UserOrder
import com.jalvatro.sdk.services.domain.UserOrderLineItem
import com.umeng.analytics.MobclickAgent
import java.io.Serializable

class OrderItemView : LinearLayout, View.OnClickListener {

    private lateinit var orderNumberTv: TextView
    private lateinit var orderStatusTv: TextView
    private lateinit var productCoverIv: ImageView
    private lateinit var productNameTv: TextView
    private lateinit var productInfoTv: TextView
    private lateinit var productPriceTv: TextView
    private lateinit var productsTotalPriceTv: TextView
    private lateinit var productsTotalNumberTv: TextView
    private lateinit var shippingDetailBtn: Button

    /**
     * Set by populate; bindOrder and onClick read it with !!, so populate must run before either.
     */
    private var userOrder: UserOrder? = null

    /**
     * The button's text as inflated from the layout, captured before any state changes it.
     */
    private var shippingDetailText: CharSequence? = null

    constructor(context: Context) : super(context) {
        initView(getContext())
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(getContext())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(getContext())
    }

    private fun initView(context: Context) {
        // Orientation is set before inflating, so the layout's children, attached straight to this
        // view, stack vertically.
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_list_item, this, true)

        orderNumberTv = findViewById(R.id.order_number)
        orderStatusTv = findViewById(R.id.order_status)
        productCoverIv = findViewById(R.id.product_img)
        productNameTv = findViewById(R.id.product_name)
        productInfoTv = findViewById(R.id.product_info)
        productPriceTv = findViewById(R.id.product_price)
        productsTotalPriceTv = findViewById(R.id.products_total_price)
        productsTotalNumberTv = findViewById(R.id.products_total_number)
        shippingDetailBtn = findViewById(R.id.shipping_detail)
        shippingDetailText = shippingDetailBtn.text
        shippingDetailBtn.setOnClickListener(this)
    }

    fun populate(userOrder: UserOrder) {
        this.userOrder = userOrder
        bindOrder(userOrder)
    }

    private fun bindOrder(order: UserOrder) {
        val orderLineItems = order.lineItems
        // Each line item overwrites the same views, so the card shows the last item: with two
        // items, the second item's price, name and cover remain.
        for (lineItem: UserOrderLineItem in orderLineItems) {
            productPriceTv.text = "¥" + lineItem.lineItemPrice
            // Falls back to the book type when there is no title, so the type can then appear in
            // both text views.
            productNameTv.text = if (lineItem.book_title != null) lineItem.book_title else lineItem.book_type
            productInfoTv.text = lineItem.book_type

            val builder = Glide.with(context).load(lineItem.ordersCoverpageUrl)
            builder.into(productCoverIv)
        }
        orderNumberTv.text = context.getString(R.string.order_number) + order.orderNumber
        // Uses the number of line items: three line items give "总计 3 件商品".
        productsTotalNumberTv.text = "总计 " + orderLineItems.size + " 件商品"
        productsTotalPriceTv.text = "实付 " + order.orderTotal
        // Only state "complete" counts as paid; any other state, null included, shows the pay
        // button.
        if ("complete" == userOrder!!.state) {
            updateShippingState(order.shippingState)
        } else {
            showUnpaidState()
        }
    }

    private fun updateShippingState(shippingState: String?) {
        // A null or empty shipping state counts as pending. A value other than pending or shipped
        // changes nothing, so the status and button keep whatever the previous binding set.
        if (TextUtils.isEmpty(shippingState) || "pending" == shippingState) {
            showPendingState()
        } else if ("shipped" == shippingState) {
            showShippedState()
        }
    }

    private fun showUnpaidState() {
        orderStatusTv.setText(R.string.order_unpaid)
        shippingDetailBtn.visibility = VISIBLE
        shippingDetailBtn.text = "支付订单"
        shippingDetailBtn.tag = "payment"
        shippingDetailBtn.isClickable = true
    }

    private fun showPendingState() {
        orderStatusTv.setText(R.string.order_pending)
        // The button is hidden and unclickable, so no action is offered while the order awaits
        // shipment; its text and tag are left as they were.
        shippingDetailBtn.visibility = INVISIBLE
        shippingDetailBtn.isClickable = false
    }

    private fun showShippedState() {
        orderStatusTv.setText(R.string.order_shipped)
        shippingDetailBtn.visibility = VISIBLE
        // Restores the button text from the layout, since a view reused after an unpaid order
        // would otherwise still read "支付订单".
        shippingDetailBtn.text = shippingDetailText
        shippingDetailBtn.tag = "detail"
        shippingDetailBtn.isClickable = true
    }

    override fun onClick(v: View) {
        // The button's tag selects the action set by the current order state
        val data = v.tag as String
        when (data) {
            "detail" -> {
                MobclickAgent.onEvent(context,"order_item_view_shipping_detail")
                val intent = Intent(context, ShippingDetailActivity::class.java)
                // Only the tracking number is passed; the detail screen gets no other order data.
                intent.putExtra(Constants.TRACKING_NUMBER, userOrder!!.orderTrackingNumber)
                context.startActivity(intent)
            }
            "payment" -> {
                MobclickAgent.onEvent(context,"order_item_view_pay")
                val intent = Intent(context, RePayActivity::class.java)
                // The whole order is passed as a Serializable extra, so the repay screen gets the
                // full order rather than just an identifier.
                intent.putExtra(Constants.USER_ORDER, userOrder as Serializable?)
                context.startActivity(intent)
            }
            else -> {

            }
        }
    }
}

/*
 * Feeds a list with OrderItemView rows. It reuses a recycled row when that row is an OrderItemView
 * and fills it with populate.
 */
package com.jalvatro.app.screen.order

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalvatro.app.views.OrderItemView
import com.jalvatro.sdk.services.domain.UserOrder

/**
 * One OrderItemView a row over the given orders (none when there is no list).
 */
class OrderAdapter(private val context: Context, private val orders: List<UserOrder>?) : BaseAdapter() {
    override fun getCount() = orders?.size ?: 0

    /**
     * With a null list getCount is 0, so the list never asks for an item and !! is not reached.
     */
    override fun getItem(position: Int) = orders!![position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? OrderItemView ?: OrderItemView(context)
        view.populate(getItem(position))
        return view
    }
}

/*
 * Shows the cart's items and total price from the view model's two tasks, each of which may post
 * many times. Every posting of items replaces the adapter's list whole and enables checkout only
 * when the list is non-empty. Row buttons ask the view model to change a quantity by one or to
 * delete an item. The fragment never edits its own list; it waits for the next posting. Checkout
 * opens CheckoutActivity.
 */
package com.jalvatro.sdk.ui.shoppingcart

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.data.model.ShoppingCartItemInfo
import com.jalvatro.sdk.ui.checkout.CheckoutActivity
import dagger.android.ContributesAndroidInjector
import kotlinx.android.synthetic.main.fragment_shopping_cart_list.*
import kotlinx.android.synthetic.main.item_shopping_cart.view.*

/**
 * Lists the cart: each item's quantity can be changed or the item deleted; checkout goes on to
 * CheckoutActivity.
 */
class ShoppingCartListFragment : TBFragment() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): ShoppingCartListFragment
    }

    lateinit var viewModel: ShoppingCartViewModel
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_shopping_cart_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vShoppingCartList.layoutManager = LinearLayoutManager(context)
        vShoppingCartList.adapter = adapter
        // Only a success branch is given, so a failed posting leaves the list and the checkout
        // button as they were.
        viewModel.items.observe(this, Observer {
            it?.resolve(success = { items ->
                adapter.items = items
                adapter.notifyDataSetChanged()
                vCheckout.isEnabled = items.isNotEmpty()
            })
        })
        viewModel.totalPrice.observe(this, Observer {
            it?.resolve(success = { vTotalPrice.text = getString(R.string.text_total_price, it) })
        })
        vCheckout.setOnClickListener { startActivity(Intent(context, CheckoutActivity::class.java)) }
        // Starts the two tasks once the observers are attached; the view model's init has already
        // loaded the repository.
        viewModel.load()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced whole on each posting, which is why the whole data set is notified instead of
         * single rows.
         */
        var items: List<ShoppingCartItemInfo> = listOf()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shopping_cart, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.run {
                Glide.with(this).load(item.thumbnail).into(vThumbnail)
                vTitle.text = item.title
                vPrice.text = getString(R.string.text_price, item.price)
                vQuantity.text = item.quantity.toString()
                // Minus is disabled at 1, so this row never asks for less than 1. Plus has no
                // upper bound here.
                vMinus.isEnabled = item.quantity > 1
                // Listeners capture the item as it was bound, and the new quantity is computed
                // from it: quantity 3 sends 2 on minus and 4 on plus. The next posting rebinds the
                // row with the new value.
                vMinus.setOnClickListener { viewModel.changeQuantity(item.id, item.quantity - 1) }
                vPlus.setOnClickListener { viewModel.changeQuantity(item.id, item.quantity + 1) }
                vDelete.setOnClickListener { viewModel.delete(item.id) }
            }
        }
    }
}

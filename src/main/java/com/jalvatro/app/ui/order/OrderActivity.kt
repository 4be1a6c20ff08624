/*
 * Lists orders in a RecyclerView driven by OrderViewModel's retrieve task, and switches a loading
 * layout between loading, error, empty and content states. Tapping pay on a row calls pay, which
 * asks for a payment method. The Alipay path runs off the main thread and reloads the list
 * afterwards.
 */
package com.jalvatro.app.ui.order

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.payment.alipay.AlipayOld
import com.jalvatro.sdk.payment.wechat.WechatPay

import dagger.android.ContributesAndroidInjector
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_order.*

/** The signed-in user's orders; an unpaid one can be paid again through Alipay or WeChat Pay. */
class OrderActivity : BaseActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun activity(): OrderActivity
    }

    @Inject lateinit var viewModel: OrderViewModel
    @Inject lateinit var sdkConfig: SDKConfig
    @Inject lateinit var wechatPay: WechatPay
    @Inject lateinit var alipayOld: AlipayOld

    // Replaced as a whole on each successful load. The adapter reads it directly, so it must only
    // change right before notifyDataSetChanged.
    private var orders: List<ServerOrderBasicInfo> = listOf()

    private val adapter = object : RecyclerView.Adapter<OrderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                OrderViewHolder.create(parent).apply { payCallback = this@OrderActivity::pay }

        override fun getItemCount() = orders.size

        override fun onBindViewHolder(holder: OrderViewHolder, position: Int) = holder.bind(orders[position])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_orders)
        setContentView(R.layout.activity_order)
        vOrderList.layoutManager = LinearLayoutManager(this)
        vOrderList.adapter = adapter
        viewModel.retrieveOrderTask.observe(this, Observer {
            it?.resolve(
                    onStart = { vLoadingLayout.showLoading() },
                    onError = { vLoadingLayout.showError(it) },
                    onSuccess = {
                        orders = it
                        adapter.notifyDataSetChanged()
                        if (it.isEmpty()) vLoadingLayout.showEmpty(getString(R.string.empty_orders)) else vLoadingLayout.showContent()
                    })
        })
        viewModel.getOrders()
    }

    private fun pay(order: ServerOrderBasicInfo) {
        // With the default separator, line items titled "Book" and "Mug" give "Book, Mug".
        val products = order.lineItems.joinToString { it.title }
        val price = order.orderTotal.toString()
        // Item 0 is Alipay and item 1 is WeChat Pay. WeChat Pay is started on the main thread, and
        // the list is not reloaded on that path.
        AlertDialog.Builder(this).setItems(arrayOf(getString(R.string.payment_alipay), getString(R.string.payment_wechat))) { _, which ->
            if (which == 1) wechatPay.pay(order.orderNumber, products, price)
            else TBExecutors.background.execute {
                // alipayOld.pay returns its outcome directly, which is why it runs on
                // TBExecutors.background rather than inside the click handler.
                val paid = alipayOld.pay(this, order.orderNumber, products, price)
                // Switches back to the main thread for the toast and the reload. Orders are
                // fetched again whether or not the payment went through.
                TBExecutors.mainThread.execute {
                    if (!paid) toast(getString(R.string.text_repay_unpaid, order.orderNumber))
                    viewModel.getOrders()
                }
            }
        }.show()
    }
}

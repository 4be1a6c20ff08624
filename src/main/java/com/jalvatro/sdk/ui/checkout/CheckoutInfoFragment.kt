/*
 * Each view model call returns a LiveData, and its results arrive as an error, progress or success
 * that update the texts. The latest order info is kept so the shipping dialog can list its
 * methods. Placing the order leads to pay, which hands the order to WeChat or Alipay and then
 * closes the activity.
 */
package com.jalvatro.sdk.ui.checkout

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.constants.Payment
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.payment.alipay.AlipayOld
import com.jalvatro.sdk.payment.wechat.WechatPay
import com.jalvatro.sdk.ui.address.AddressActivity
import com.jalvatro.sdk.ui.promotion.PromotionActivity
import dagger.android.ContributesAndroidInjector
import kotlinx.android.synthetic.main.fragment_checkout_info.*

/**
 * Postage and shipping method, promotion code, address, payment method; then places the order and
 * pays it.
 */
class CheckoutInfoFragment : TBFragment() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): CheckoutInfoFragment
    }

    lateinit var viewModel: CheckoutViewModel
    lateinit var sdkConfig: SDKConfig
    lateinit var wechatPay: WechatPay
    lateinit var alipayOld: AlipayOld

    // Null until the first successful info arrives, and until then the shipping dialog does not
    // open.
    private var orderInfo: CheckOutRepo.OrderInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_checkout_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared by the first load and by every change of shipping method, since both return the
        // same kind of info.
        val showOrderInfo = Observer<com.jalvatro.sdk.job.task.TaskLiveData.Result<CheckOutRepo.OrderInfo>> {
            // Free shipping takes the place of the method name, and an index outside the list
            // shows an empty name. The promotion text changes only when the info has one, so an
            // earlier code stays shown.
            it?.resolve(onError = { context.toast(it) }, onSuccess = { info ->
                orderInfo = info
                vShippingMethod.text = getString(R.string.text_shipping_method,
                        if (info.isFreeShipping) getString(R.string.free_shipping) else info.shippingMethods.getOrNull(info.selectedShippingMethodIndex) ?: "")
                info.promo?.let { vPromotion.text = it }
                vTotalPrice.text = getString(R.string.text_total_price, info.totalPrice)
            })
        }
        viewModel.init().observe(this, showOrderInfo)
        viewModel.address.observe(this, Observer {
            it?.let { vAddress.text = "${it.peopleName} ${it.cellphone}\n${getString(R.string.text_address, it.province, it.city, it.district)} ${it.street}" }
        })
        vAddress.setOnClickListener {
            startActivityForResult(Intent(context, AddressActivity::class.java), REQUEST_ADDRESS)
        }
        vShippingMethod.setOnClickListener {
            val methods = orderInfo?.shippingMethods ?: return@setOnClickListener
            // The chosen index goes back to the view model, and the same observer shows its new
            // info.
            AlertDialog.Builder(context!!).setItems(methods.toTypedArray()) { _, which ->
                viewModel.selectShippingMethod(which).observe(this, showOrderInfo)
            }.show()
        }
        vPromotion.setOnClickListener {
            startActivityForResult(Intent(context, PromotionActivity::class.java), REQUEST_PROMOTION)
        }
        // Any checked id other than vWechatPay counts as Alipay.
        vPayment.setOnCheckedChangeListener { _, checkedId ->
            viewModel.payment = if (checkedId == R.id.vWechatPay) Payment.WECHATPAY else Payment.ALIPAY
        }
        vPlaceOrder.setOnClickListener {
            // Disabled at once, so a second tap cannot place a second order. Only an error enables
            // it again.
            vPlaceOrder.isEnabled = false
            viewModel.order().observe(this, Observer {
                // The NO_ADDRESS error is shown as the missing-address message. While the order is
                // placed, its progress shows as a percentage in the total price text.
                it?.resolve(
                        onError = {
                            context.toast(if (it == CheckoutViewModel.NO_ADDRESS) getString(R.string.address_missing) else it)
                            vPlaceOrder.isEnabled = true
                        },
                        inProgress = { vTotalPrice.text = "${it.toInt()}%" },
                        onSuccess = { pay(it) })
            })
        }
    }

    private fun pay(order: CheckOutRepo.OrderResult) {
        val price = order.charge.toString()
        when (viewModel.payment) {
            // WeChat Pay is only started here: the order is reported unpaid and the screen closes
            // at once, without waiting for the outcome.
            Payment.WECHATPAY -> {
                wechatPay.pay(order.number, order.products, price)
                context.toast(getString(R.string.text_order_unpaid, order.number))
                activity?.finish()
            }
            // alipayOld.pay returns whether the payment went through, so it runs on the background
            // executor. The toast and finish go back to the main thread.
            Payment.ALIPAY -> TBExecutors.background.execute {
                val paid = alipayOld.pay(activity!!, order.number, order.products, price)
                TBExecutors.mainThread.execute {
                    if (!paid) context.toast(getString(R.string.text_order_unpaid, order.number))
                    activity?.finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or a reply without data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The id comes from AddressListFragment's result, and it is 0 when the extra is
            // missing.
            REQUEST_ADDRESS -> viewModel.selectAddress(data.getLongExtra("result.address_id", 0))
            REQUEST_PROMOTION -> data.getStringExtra("result.promo_code")?.let {
                // A promotion changes only the total price text.
                viewModel.usePromotion(it).observe(this, Observer { r ->
                    r?.resolve(onSuccess = { info -> vTotalPrice.text = getString(R.string.text_total_price, info.totalPrice) })
                })
            }
        }
    }

    companion object {
        private const val REQUEST_ADDRESS = 1
        private const val REQUEST_PROMOTION = 2
    }
}

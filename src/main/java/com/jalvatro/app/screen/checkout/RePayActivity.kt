/*
 * Has no layout of its own. onCreate starts the Alipay flow for the order passed in, and the
 * activity finishes on either outcome. On success it first posts the order on the default
 * EventBus; on failure it toasts pay_fail.
 */
package com.jalvatro.app.screen.checkout

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.jalvatro.app.Constants
import com.jalvatro.app.R
import com.jalvatro.sdk.payment.alipay.Alipay
import com.jalvatro.sdk.services.domain.UserOrder
import org.greenrobot.eventbus.EventBus

/**
 * Pays an unpaid order (Constants.USER_ORDER) again with Alipay, for its number and total; once
 * paid, the order lists hear of the order (AllOrderFragment.onPayFinished).
 */
class RePayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = intent.getSerializableExtra(Constants.USER_ORDER) as UserOrder
        // The order must carry a number and a total, since !! throws otherwise, before Alipay is
        // started.
        Alipay.create(this)
                .pay(order.orderNumber!!, getString(R.string.app_name), getString(R.string.app_name), order.orderTotal!!)
                .resultReceiver(object : Alipay.PayResultReceiver() {
                    override fun onSuccess() {
                        // Subscribers receive this same UserOrder object, matched by its type.
                        EventBus.getDefault().post(order)
                        finish()
                    }

                    override fun onFailure() {
                        Toast.makeText(this@RePayActivity, R.string.pay_fail, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
                .start()
    }
}

/*
 * Callers chain create, pay and resultReceiver, then call start. start asks AlipayOld once and
 * tells the receiver the outcome on the calling thread.
 */
package com.jalvatro.sdk.payment.alipay

import android.app.Activity
import com.jalvatro.sdk.JalvatroSDK

/**
 * Stand-in for the Alipay billing service's payment request (its SDK is not available): start()
 * hands the order to AlipayOld, which never takes money, so the receiver hears onFailure and the
 * order stays unpaid.
 */
class Alipay private constructor(private val activity: Activity) {

    abstract class PayResultReceiver {
        abstract fun onSuccess()
        abstract fun onFailure()
    }

    /**
     * Empty until pay is called; calling start before pay passes empty strings on.
     */
    private var orderNo = ""
    private var subject = ""
    private var totalFee = ""
    private var receiver: PayResultReceiver? = null

    fun pay(orderNo: String, subject: String, body: String, totalFee: String): Alipay {
        this.orderNo = orderNo
        this.subject = subject
        this.totalFee = totalFee
        return this
    }

    fun resultReceiver(receiver: PayResultReceiver): Alipay {
        this.receiver = receiver
        return this
    }

    /**
     * Without a receiver the outcome is dropped.
     */
    fun start() {
        // A new AlipayOld is built on every call from the SDK's current config.
        if (AlipayOld(JalvatroSDK.getInstance().sdkConfig).pay(activity, orderNo, subject, totalFee)) {
            receiver?.onSuccess()
        } else {
            receiver?.onFailure()
        }
    }

    companion object {
        fun create(activity: Activity) = Alipay(activity)
    }
}

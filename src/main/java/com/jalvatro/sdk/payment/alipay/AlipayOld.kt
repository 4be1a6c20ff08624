/*
 * pay logs a warning through Timber with the order number, product name and price, then answers
 * false.
 */
package com.jalvatro.sdk.payment.alipay

import android.app.Activity
import com.jalvatro.sdk.config.SDKConfig
import timber.log.Timber

/**
 * Stand-in for the Alipay billing service (its SDK is not available): it never takes money, so
 * every payment answers unpaid and the order stays unpaid.
 */
class AlipayOld(private val sdkConfig: SDKConfig) {

    /** Returns whether the order was paid. */
    fun pay(activity: Activity, orderNo: String, productName: String, price: String): Boolean {
        Timber.w("Alipay not available: order $orderNo ($productName, $price) stays unpaid")
        // Alipay.start reads this false as failure and calls onFailure.
        return false
    }
}

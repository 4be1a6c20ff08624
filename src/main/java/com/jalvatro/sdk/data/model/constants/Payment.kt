/*
 * Two payment channels; name() yields "ALIPAY" or "WECHATPAY".
 */
package com.jalvatro.sdk.data.model.constants

enum class Payment {
    ALIPAY,
    WECHATPAY
}

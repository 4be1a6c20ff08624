/*
 * Simple XML writes each property as a child element of a root named xml, using the name in its
 * annotation; strict = false lets a read ignore elements not declared here.
 */
package com.jalvatro.sdk.payment.wechat.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 微信统一下单请求 (XML body of the unified order call).
 */
@Root(name = "xml", strict = false)
class WXUnifiedOrderRequest {
    @field:Element(name = "appid") var appID: String = ""
    @field:Element(name = "mch_id") var mchID: String = ""
    @field:Element(name = "nonce_str") var nonceStr: String = ""
    @field:Element(name = "body") var productName: String = ""
    @field:Element(name = "out_trade_no") var orderNO: String = ""
    @field:Element(name = "total_fee") var totalFee: String = ""
    @field:Element(name = "spbill_create_ip") var clientIP: String = ""
    @field:Element(name = "notify_url") var notifyURL: String = ""
    /**
     * Defaults to APP; every other element starts empty rather than null.
     */
    @field:Element(name = "trade_type") var tradeType: String = "APP"
    @field:Element(name = "sign") var sign: String = ""
}

/*
 * Simple XML mapping of the <xml> reply: strict = false skips the reply's other elements, and an
 * element the reply lacks leaves its field as the empty string.
 */
package com.jalvatro.sdk.payment.wechat.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 微信统一下单应答: the prepay id of the order, with the app and merchant it belongs to.
 */
@Root(name = "xml", strict = false)
class WXUnifiedOrderResponse {
    @field:Element(name = "appid", required = false) var appID: String = ""
    @field:Element(name = "mch_id", required = false) var mchID: String = ""
    @field:Element(name = "prepay_id", required = false) var prepayID: String = ""
}

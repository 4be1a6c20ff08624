package com.jalvatro.sdk.payment.wechat.model

import com.google.gson.annotations.SerializedName

/**
 * 微信统一下单接口
 */
data class WXOrderRequest(

        /**
         * body	是	Body	32	商品简单描述
         */
        @SerializedName("body")
        var body: String,

        /**
         * out_trade_no		是	商户系统内部的订单号,32个字符内、可包含字母, 其他说明见商户订单号
         */
        @SerializedName("out_trade_no")
        var orderNo: String,

        /**
         * total_fee		是	订单总金额，单位为分，详见支付金额
         */
        @SerializedName("total_fee")
        var totalFee: String,

        /**
         * mch_id		是	微信支付分配的商户号
         */
        @SerializedName("mch_id")
        var mchID: String,

        /**
         * spbill_create_ip		是	APP和网页支付提交用户端ip，Native支付填调用微信支付API的机器IP。
         */
        @SerializedName("spbill_create_ip")
        var clientIP:String,

        /**
         * notify_url	是	接收微信支付异步通知回调地址，通知url必须为直接可访问的url，不能携带参数。
         */
        @SerializedName("notify_url")
        var notifyURL: String,

        /**
         *  trade_type		是	取值如下：JSAPI，NATIVE，APP，详细说明见参数规
         */
        @SerializedName("trade_type")
        val tradeType: String = "APP"

)

/*
 * Creates a WeChat Pay app order and starts the payment in the WeChat app. pay() fills a
 * WXUnifiedOrderRequest from the merchant config and the caller's order, signs it and posts it as
 * XML through Retrofit without waiting. When the reply carries a prepay id, finishPay signs a
 * PayReq and passes it to the WeChat app. Both signatures work the same way: the parameters are
 * sorted by key, joined as key=value&, the merchant key is appended, and the MD5 hex of that
 * string is upper-cased.
 */
package com.jalvatro.sdk.payment.wechat

import android.content.Context
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.commonutils.NetworkUtil
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderRequest
import com.jalvatro.sdk.payment.wechat.model.WXUnifiedOrderResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import timber.log.Timber
import java.security.MessageDigest
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.TreeMap

class WechatPay(
        private val applicationContext: Context,
        private val sdkConfig: SDKConfig) {

    companion object {
        /** The payment request of the older checkout: the SDK's config, the context's application. */
        fun create(context: Context) = WechatPay(context.applicationContext, JalvatroSDK.getInstance().sdkConfig)
    }

    /**
     * Picks `length` characters at random from lowercase letters and digits; every nonce is 30
     * characters.
     */
    private fun generateNonceStr(length: Int): String {
        val random = Random()
        val stringBuffer = StringBuffer()
        val ranDomStr = "abcdefghijklmnopqrstuvwxyz0123456789"
        (0 until length).forEach {
            stringBuffer.append(ranDomStr[random.nextInt(ranDomStr.length)])
        }
        return stringBuffer.toString()
    }

    /**
     * The sign field is left out because it is computed from this map. toSortedMap puts the keys
     * in ascending order (appid, body, mch_id…), which buildOrderParam relies on.
     */
    private fun buildOrderParamMap(unifiedOrderRequest: WXUnifiedOrderRequest): Map<String, String> {
        val params = HashMap<String, String>()
        params.put("appid", unifiedOrderRequest.appID)
        params.put("mch_id", unifiedOrderRequest.mchID)
        params.put("nonce_str", unifiedOrderRequest.nonceStr)
        params.put("body", unifiedOrderRequest.productName)
        params.put("out_trade_no", unifiedOrderRequest.orderNO)
        params.put("total_fee", unifiedOrderRequest.totalFee)
        params.put("spbill_create_ip", unifiedOrderRequest.clientIP)
        params.put("notify_url", unifiedOrderRequest.notifyURL)
        params.put("trade_type", unifiedOrderRequest.tradeType)
        return params.toSortedMap()
    }

    /**
     * Joins the entries in the map's own order, e.g. {appid=a, body=b} with merchant key K gives
     * "appid=a&body=b&key=K". Both callers pass sorted maps, so the keys come out in ascending
     * order.
     */
    private fun buildOrderParam(map: Map<String, String>): String {
        val keysArray = map.keys.toTypedArray()
        val sb = StringBuilder()
        keysArray.forEach { key ->
            val value = map[key]!!
            sb.append(buildKeyValue(key, value))
            sb.append("&")
        }
        sb.append("key=").append(sdkConfig.wechatConfig().mchKey())
        return sb.toString()
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's UTF-8 bytes. Any exception
     * returns an empty string, and callers then send that, upper-cased, as the sign.
     */
    private fun getMd5Key(password: String): String {
        try {
            // 得到一个信息摘要器
            val digest = MessageDigest.getInstance("MD5")
            val result = digest.digest(password.toByteArray())
            val sb = StringBuffer()
            for (i in result.indices) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps two, e.g. 0x0a gives
                // "10a" and then "0a". This loop and the next build the same text, but only buffer
                // is returned.
                sb.append(Integer.toString((result[i].toInt() and 0xff) + 0x100, 16).substring(1))
            }
            println("Digest(in hex format):: " + sb.toString())

            val buffer = StringBuffer()
            // 把每一个byte 做一个与运算 0xff;
            result.forEach { b ->
                // 与运算
                val number = b.toInt() and 0xff
                val str = Integer.toHexString(number)
                // Pads a single hex digit to two, e.g. 0x0a gives "a", which becomes "0a".
                if (str.length == 1) {
                    buffer.append("0")
                }
                buffer.append(str)
            }

            // 标准的md5加密后的结果
            println("Digest(in hex format):: " + buffer.toString())
            return buffer.toString()
        } catch (e: Exception) {
            return ""
        }

    }

    private fun buildKeyValue(key: String, value: String): String {
        return key + "=" + value
    }

    fun pay(orderNo: String, productName: String, price: String) {
        val unifiedOrderRequest = WXUnifiedOrderRequest()
        unifiedOrderRequest.appID = sdkConfig.wechatConfig().appID()
        unifiedOrderRequest.mchID = sdkConfig.wechatConfig().mchID()
        unifiedOrderRequest.notifyURL = sdkConfig.wechatConfig().notifyUrl()
        unifiedOrderRequest.nonceStr = generateNonceStr(30)
        unifiedOrderRequest.productName = productName
        unifiedOrderRequest.orderNO = orderNo
        // Turns a price in yuan into whole fen: "12.5" becomes 1250.0 and then "1250". A price
        // that is not a number throws before any request is made.
        unifiedOrderRequest.totalFee = Math.round(price.toFloat() * 100).toString()
        unifiedOrderRequest.clientIP = NetworkUtil.getIPAddress(true)
        // Runs only after every field is set, because the signature covers all of them.
        val sign = getMd5Key(buildOrderParam(buildOrderParamMap(unifiedOrderRequest))).toUpperCase()
        unifiedOrderRequest.sign = sign
        // A system property can point requests at another server; otherwise the payment host is
        // used.
        val retrofitBuilder = Retrofit.Builder().baseUrl(System.getProperty("jalvatro.server.url") ?: "https://api.mch.weixin.qq.com")
        val okHttpClient = OkHttpClient.Builder()
        // Only debuggable builds log the signed order request and its response in full.
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply { level = if (sdkConfig.debug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }
        okHttpClient.addInterceptor(httpLoggingInterceptor)
        retrofitBuilder.client(okHttpClient.build())
        // Writes the request body as XML and reads the reply as WXUnifiedOrderResponse.
        retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create())
        val retrofit = retrofitBuilder.build()
        val tbApi = retrofit.create(TBApi::class.java)
        val call = tbApi.wxCreateOrder(unifiedOrderRequest)
        // pay() returns before the order exists, and the outcome never reaches the caller.
        call.enqueue(object : Callback<WXUnifiedOrderResponse> {
            override fun onResponse(call: Call<WXUnifiedOrderResponse>, response: Response<WXUnifiedOrderResponse>) {
                // No prepay id (the payment host refused or is absent): the order stays unpaid.
                if (!response.body()?.prepayID.isNullOrEmpty()) finishPay(response.body()) else Timber.w("wechat unified order failed: ${response.code()}, unpaid")
            }

            override fun onFailure(call: Call<WXUnifiedOrderResponse>, t: Throwable) {
                // A network failure is only printed, so the order stays unpaid.
                t.printStackTrace()
            }
        })
    }

    /**
     * Gets a fresh nonce and a millisecond timestamp. response!! holds because onResponse calls
     * this only when the body has a prepayID.
     */
    private fun finishPay(response: WXUnifiedOrderResponse?) {
        val iwxapi = WXAPIFactory.createWXAPI(applicationContext, null)
        iwxapi.registerApp(response!!.appID)
        val req = PayReq()
        req.appId = response.appID
        req.partnerId = response.mchID
        req.prepayId = response.prepayID
        req.nonceStr = generateNonceStr(30)
        req.packageValue = sdkConfig.wechatConfig().packageValue()
        req.timeStamp = "${Date().time}"
        // TreeMap orders the six lowercase keys as appid, noncestr, package, partnerid, prepayid,
        // timestamp before signing.
        val params = TreeMap<String, String>()
        params.put("appid", req.appId)
        params.put("partnerid", req.partnerId)
        params.put("prepayid", req.prepayId)
        params.put("noncestr", req.nonceStr)
        params.put("package", req.packageValue)
        params.put("timestamp", req.timeStamp)
        req.sign = getMd5Key(buildOrderParam(params)).toUpperCase()
        // Hands the signed request to the WeChat app, which carries out the payment.
        iwxapi.sendReq(req)
    }
}

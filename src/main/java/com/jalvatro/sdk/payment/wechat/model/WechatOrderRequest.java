/*
 * Carries the fields of an order request. For Gson, each @Expose field is written under the key
 * given in its @SerializedName. The trade type is fixed to "APP" in the constructor and has no
 * setter.
 */
package com.jalvatro.sdk.payment.wechat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.services.domain.define.BaseRequest;

public class WechatOrderRequest extends BaseRequest {

    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("out_trade_no")
    private String orderNo;
    @Expose
    @SerializedName("total_fee")
    private String fee;
    @Expose
    @SerializedName("mch_id")
    private String partnerID;
    @Expose
    @SerializedName("spbill_create_ip")
    private String clientIP;
    @Expose
    @SerializedName("notify_url")
    private String notifyURL;
    @Expose
    @SerializedName("trade_type")
    private final String tradeType;

    public WechatOrderRequest(){
        // This is the only assignment to the final field, so every instance is serialized with
        // trade_type "APP".
        tradeType = "APP";
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getNotifyURL() {
        return notifyURL;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    public String getTradeType() {
        // Returns the literal rather than the field; both hold the same value because the
        // constructor is the only assignment.
        return "APP";
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }
}

/*
 * Holds the business fields of one Alipay app-payment order, which Gson serializes under the names
 * given in @SerializedName. The constructor fixes the product code, reads the seller id from the
 * SDK's Alipay configuration and checks the three required fields. The remaining fields are
 * optional and set through plain setters. Fields left unset stay null and, under Gson's default
 * settings, are omitted from the JSON.
 */
package com.jalvatro.sdk.payment.alipay.model;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.JalvatroSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * use {@link JalvatroSDK} .getInstance() .sdkConfig for Alipay configuration.
 */

public class AlipayBizContent {

    @SerializedName("out_trade_no")
    @Expose
    private String orderNumber;

    @SerializedName("total_amount")
    @Expose
    private String charge;

    @SerializedName("subject")
    @Expose
    private String subject;

    /**
     * Always the same constant, set in the constructor, with no setter.
     */
    @SerializedName("product_code")
    @Expose
    private final String productCode;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("timeout_express")
    @Expose
    private String timeout;

    /**
     * Copied from the SDK's Alipay partner id at construction; being final, it cannot be changed
     * per order.
     */
    @Expose
    @SerializedName("seller_id")
    private final String sellerId;

    @Expose
    @SerializedName("goods_type")
    private String goodsType;

    @Expose
    @SerializedName("passback_params")
    private String passbackParams;

    @Expose
    @SerializedName("extend_params")
    private String extendParams;

    @Expose
    @SerializedName("promo_params")
    private String promoParams;

    @Expose
    @SerializedName("enable_pay_channels")
    private String enablePayChannels;

    @Expose
    @SerializedName("disable_pay_channels")
    private String disablePayChannels;

    @Expose
    @SerializedName("store_id")
    private String storeId;


    /**
     * Values allowed for goods_type. GoodsType lets lint check them; with SOURCE retention,
     * nothing is checked at run time.
     */
    public static final String GOODS_TYPE_VIRTUAL = "0";
    public static final String GOODS_TYPE_NORMAL = "1";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GOODS_TYPE_VIRTUAL, GOODS_TYPE_NORMAL})
    public @interface GoodsType {}

    public AlipayBizContent(String orderNumber, String subject, String charge) {
        this.productCode = "QUICK_MSECURITY_PAY";
        // The SDK configuration must be ready before any instance is built: the partner id is read
        // once, before any argument check, and later configuration changes do not reach this
        // object.
        this.sellerId = JalvatroSDK.Companion.getInstance().sdkConfig.alipayConfig().partnerID();

        // Each required field must be non-empty and within its length cap, counted in characters.
        if (TextUtils.isEmpty(orderNumber) || orderNumber.length() > 64) {
            throw new IllegalArgumentException("Invalid order number : " + orderNumber + ". should not be empty and max-length is 64");
        }

        if (TextUtils.isEmpty(subject) || subject.length() > 256) {
            throw new IllegalArgumentException("Invalid subject : " + subject + ". should not be empty and max-length is 256");
        }

        // charge is a string, so its decimal point counts: "123456.78" has 9 characters and
        // passes, while "1234567.89" has 10 and throws.
        if (TextUtils.isEmpty(charge) || charge.length() > 9) {
            throw new IllegalArgumentException("Invalid charge : " + charge + ". should not be empty and max-length is 9");
        }

        this.subject = subject;
        this.orderNumber = orderNumber;
        this.charge = charge;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Setters store values as given; the constructor's emptiness and length checks do not run
     * again, so an empty or overlong value can be set here.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }


    public String getProductCode() {
        return productCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getSellerId() {
        return sellerId;
    }

    @GoodsType
    public String getGoodsType() {
        return goodsType;
    }

    /**
     * The annotation only guides lint; any string is stored.
     */
    public void setGoodsType(@GoodsType String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPassbackParams() {
        return passbackParams;
    }

    public void setPassbackParams(String passbackParams) {
        this.passbackParams = passbackParams;
    }


    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getPromoParams() {
        return promoParams;
    }

    public void setPromoParams(String promoParams) {
        this.promoParams = promoParams;
    }

    public String getEnablePayChannels() {
        return enablePayChannels;
    }

    public void setEnablePayChannels(String enablePayChannels) {
        this.enablePayChannels = enablePayChannels;
    }

    public String getDisablePayChannels() {
        return disablePayChannels;
    }

    public void setDisablePayChannels(String disablePayChannels) {
        this.disablePayChannels = disablePayChannels;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}

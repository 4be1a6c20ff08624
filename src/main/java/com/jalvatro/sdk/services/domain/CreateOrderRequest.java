/*
 * Builds the request body that creates an order, which Gson writes out under the @SerializedName
 * keys. The merchant key and authentication token are read from the JalvatroSDK singleton's app
 * config by the field initializers, so that config must be ready before construction, and later
 * changes to it don't reach an existing request. The controller, action and currency are fixed.
 * Callers fill in the customer, cart, payment method, fees and the optional promo code and Stripe
 * token through the setters before sending.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.services.domain.define.CommonRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreateOrderRequest extends CommonRequest {

    /**
     * Values for paymentMethod; that field is a plain String, so nothing here restricts it to
     * these six.
     */
    public static final String PAYMENT_METHOD_STRIPE = "STRIPE";
    public static final String PAYMENT_METHOD_CREDIT = "CREDIT";
    public static final String PAYMENT_METHOD_PINGPP = "PINGPP";
    public static final String PAYMENT_METHOD_MERCHANT_ACCOUNT = "MERCHANT_ACCOUNT";
    public static final String PAYMENT_METHOD_WECHATPAY = "WECHATPAY";
    public static final String PAYMENT_METHOD_ALIPAY = "ALIPAY";

    /**
     * Read from the SDK config once per instance, like authToken below; getMchKey returns this
     * captured value.
     */
    @Expose
    @SerializedName("merchant_token_key")
    private final String mchKey = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().storeKey();

    @Expose
    @SerializedName("controller")
    private final String controller = "api/v1/orders";

    @Expose
    @SerializedName("authentication_token")
    private final String authToken = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().authToken();

    @Expose
    @SerializedName("action")
    private final String action = "create";

    /**
     * Always CNY: the field is final and has no setter, so every order is sent in this currency.
     */
    @Expose
    @SerializedName("currency")
    private final String currency = "CNY";

    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("order")
    private ShoppingCart shoppingCart;

    @Expose
    @SerializedName("stripe_token")
    private String stripeToken;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("promo_code")
    private String promoCode;

    @Expose
    @SerializedName("sdk_version")
    private String sdkVersion;    //Taps_sdk_version

    /**
     * The three fees are floats and tax is an int. Nothing in this class derives one from the
     * others, so each is sent exactly as set.
     */
    @Expose
    @SerializedName("total_price")
    private float totalFee;

    @Expose
    @SerializedName("subtotal_price")
    private float allProductsFee;

    @Expose
    @SerializedName("shipping_cost")
    private float shippingFee;

    @Expose
    @SerializedName("ship_method_name")
    private String shipMethodName;

    @Expose
    @SerializedName("tax")
    private int tax;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getCurrency() {
        return currency;
    }


    public String getMchKey() {
        return mchKey;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    /**
     * Overrides the CommonRequest accessor and returns the token captured when this request was
     * constructed.
     */
    @Override
    public String getAuthToken() {
        return authToken;
    }

    public String getAction() {
        return action;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public float getAllProductsFee() {
        return allProductsFee;
    }

    public void setAllProductsFee(float allProductsFee) {
        this.allProductsFee = allProductsFee;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShipMethodName() {
        return shipMethodName;
    }

    public void setShipMethodName(String shipMethodName) {
        this.shipMethodName = shipMethodName;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public String getController() {
        return controller;
    }

    /**
     * SOURCE retention drops this annotation at compile time, and it declares no members, so
     * applying it changes nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethod {
    }


}

/*
 * Describes one promotion returned by the server: its type, a discount amount or percentage, the
 * currency, and whether shipping becomes free. Amounts arrive as strings, so callers parse them
 * before doing arithmetic; this class applies none of these values itself.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Promotion implements Serializable {
    /**
     * Values for type; type is a plain String, so any other value passes through unchanged.
     */
    public static final String FLAT_RATE = "FlatRate";
    public static final String FLAT_PERCENT = "FlatPercentItemTotal";

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("preferred_amount")
    private String preferredAmount;
    @Expose
    @SerializedName("preferred_currency")
    private String preferredCurrency;
    @Expose
    @SerializedName("preferred_flat_percent")
    private String preferredFlatPercent;

    /**
     * Primitive boolean, so a missing key leaves it false.
     */
    @Expose
    @SerializedName("include_free_shipping")
    private boolean includeFreeShipping;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPreferredAmount() {
        return preferredAmount;
    }

    public void setPreferredAmount(String preferredAmount) {
        this.preferredAmount = preferredAmount;
    }

    public String getPreferredCurrency() {
        return preferredCurrency;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        this.preferredCurrency = preferredCurrency;
    }

    public String getPreferredFlatPercent() {
        return preferredFlatPercent;
    }

    public void setPreferredFlatPercent(String preferredFlatPercent) {
        this.preferredFlatPercent = preferredFlatPercent;
    }

    public boolean isIncludeFreeShipping() {
        return includeFreeShipping;
    }

    public void setIncludeFreeShipping(boolean includeFreeShipping) {
        this.includeFreeShipping = includeFreeShipping;
    }


    /**
     * Source-only marker with no members; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromoType {
    }
}

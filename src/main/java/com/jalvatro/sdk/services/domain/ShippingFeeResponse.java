/*
 * Extends BaseResponse with the list of shipping options read from the data key; the list is null
 * when that key is absent.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingFeeResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private List<ShippingWay> shippingWays;

    public List<ShippingWay> getShippingWays() {
        return shippingWays;
    }

    public void setShippingWays(List<ShippingWay> shippingWays) {
        this.shippingWays = shippingWays;
    }
}

/*
 * Adds one field for a store search, the store code sent as store_code, to the CommonRequest
 * fields; it stays null until set.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.services.domain.define.CommonRequest;

public class SearchStoreRequest extends CommonRequest {

    @Expose
    @SerializedName("store_code")
    private String store_code;

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

}

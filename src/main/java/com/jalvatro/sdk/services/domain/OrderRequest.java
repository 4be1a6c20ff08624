/*
 * The app key has a setter and no getter, so it is only written out, as api_key, and never read
 * back.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body type of a ServiceInterface call (generateCharges); RetrofitService sets its app key.
 */
public class OrderRequest {

    @Expose
    @SerializedName("api_key")
    private String apiKey;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}

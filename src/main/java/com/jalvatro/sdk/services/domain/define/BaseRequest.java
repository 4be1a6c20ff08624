/*
 * Base body for API requests, which copies the app key and store key from the SDK singleton's
 * config while each object is built, so a later config change does not reach requests that already
 * exist.
 */
package com.jalvatro.sdk.services.domain.define;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.JalvatroSDK;

public class BaseRequest {

    @Expose
    @SerializedName("api_key")
    private final String appKey = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().appKey();

    @Expose
    @SerializedName("store_api_key")
    private final String storeKey = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().storeKey();

    /**
     * Always the fixed text "5" and has no getter, so it only reaches the server through Gson
     * serialization.
     */
    @Expose
    @SerializedName("sdk_ver")
    private final String serverSdkVersion = "5";

    public String getAppKey() {
        return appKey;
    }

    public String getStoreKey() {
        return storeKey;
    }
}

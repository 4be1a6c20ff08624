/*
 * Adds the auth token to the request body, read from the SDK config after the superclass fields
 * have been set. It is captured when the object is created, so it does not change if the token is
 * renewed afterwards.
 */
package com.jalvatro.sdk.services.domain.define;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.JalvatroSDK;

public class CommonRequest extends BaseRequest {

    @Expose
    @SerializedName("auth_token")
    private final String authToken = JalvatroSDK.Companion.getInstance().sdkConfig.appConfig().authToken();

    public String getAuthToken() {
        return authToken;
    }
}

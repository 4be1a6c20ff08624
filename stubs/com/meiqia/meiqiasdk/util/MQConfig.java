// Stands in for the Meiqia customer-service SDK: the service is not available here, init always fails.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.util.Log;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static final int ERROR_NOT_AVAILABLE = -1;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        Log.w("MQConfig", "Meiqia customer service is not available");
        if (callback != null) callback.onFailure(ERROR_NOT_AVAILABLE, "customer service not available");
    }
}

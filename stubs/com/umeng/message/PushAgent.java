// Stands in for UMeng push: push is not available, setting an alias reports failure.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) { return INSTANCE; }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, "push is not available");
    }
}

// Stands in for UMeng's share/sign-in API: third-party sign-in is not available, every request ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    /**
     * Always false here, whereas UMeng's API reports whether the platform is already authorized.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) { return false; }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    private static void fail(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Log.w("UMShareAPI", "sign-in with " + platform + " is not available");
        listener.onStart(platform);
        listener.onError(platform, action, new UnsupportedOperationException("sign-in with " + platform + " is not available"));
    }
}

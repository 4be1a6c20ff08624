// Stands in for UMeng's share panel: sharing is not available, open() only logs.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

public class ShareAction {
    private UMWeb media;
    private SHARE_MEDIA[] platforms = {};

    /**
     * Ignores the activity, which UMeng's ShareAction uses to show its board.
     */
    public ShareAction(Activity activity) {}

    public ShareAction withMedia(UMWeb media) { this.media = media; return this; }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) { this.platforms = platforms; return this; }

    public void open() {
        Log.w("ShareAction", "sharing is not available: " + media + " to " + Arrays.toString(platforms));
    }
}

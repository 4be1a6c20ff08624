// Stands in for UMeng share's platform descriptor.
package com.umeng.socialize.bean;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    SnsPlatform(SHARE_MEDIA platform) { mPlatform = platform; }
}

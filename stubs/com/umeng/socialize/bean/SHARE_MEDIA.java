// Stands in for UMeng share's platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only these five, while UMeng's enum lists many more platforms.
     */
    QQ, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA;

    public SnsPlatform toSnsPlatform() { return new SnsPlatform(this); }
}

/*
 * Single-method callback that receives a callback method name, an Album and photo IDs.
 */
package com.jalvatro.sdk;

import com.jalvatro.sdk.model.Album;

import java.util.List;

public interface JalvatroSDKCallback {
    public void complete(String pstrCallbackMethod, Album palbum, List<String> plistPhotoId);
}

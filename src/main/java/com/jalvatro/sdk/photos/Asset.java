package com.jalvatro.sdk.photos;

/**
 * A picked photo, by the path it was picked from, and the reduced copy ResizeImageTask saves of it.
 */
public class Asset {
    public String originPath;
    public String thumbPath;
}

package com.jalvatro.sdk.photos;

/**
 * A picked photo, by the path it was picked from.
 */
public class Asset {
    public String originPath;
}

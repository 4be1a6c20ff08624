package com.jalvatro.sdk.photos;

/**
 * A picked photo, by the path it was picked from, and the reduced copy ResizeImageTask saves of it;
 * its media identifier and, once uploaded, its URL go with it into the album's Image.
 */
public class Asset {
    public String originPath;
    public String thumbPath;
    public String identifier;
    public String urlPath;
}

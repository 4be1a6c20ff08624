/*
 * Supplies the upload token and the storage key for an uploaded book page, and builds a fresh
 * token on every call.
 */
package com.jalvatro.sdk.upload.qiniu.config;

import com.jalvatro.sdk.qiniu.token.QiNiuToken;

/**
 * The older uploads' Qiniu settings: a fresh upload token from the configured keys, and the key a
 * rendered page of a book is stored under, "books/<album>/<timeStamp>_<index>.jpg".
 */
public class Conf {

    public static String getToken() {
        return new QiNiuToken().start(null);
    }

    public static String getUploadFileName(long albumName, String timeStamp, int index) {
        // For example, album 12, time stamp "100" and index 3 give "books/12/100_3.jpg".
        return "books/" + albumName + "/" + timeStamp + "_" + index + ".jpg";
    }
}

/*
 * Two static accessors over one private preferences file, opened by name on every call.
 */
package com.jalvatro.app.util;

import android.content.Context;

import com.jalvatro.app.App;

/**
 * Small strings the oldest screens keep between starts (the product list under "Product"), in the
 * app's preferences file "cache"; an absent key reads as null.
 */
public class CacheUtil {

    public static String getString(String key) {
        return App.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply writes to disk later but updates memory now. A null value removes the key, so the
        // next getString returns null.
        App.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

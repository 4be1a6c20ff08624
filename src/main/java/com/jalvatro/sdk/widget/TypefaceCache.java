/*
 * Keeps one static map from asset path to Typeface, so each font asset that loads is read from the
 * assets once and then shared by all callers.
 */
package com.jalvatro.sdk.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

    /**
     * A failed load stores nothing and returns null, so a later call with the same path tries the
     * load again.
     */
    public static Typeface getTypeface(Context context, String assetPath) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                typefaces.put(assetPath, typeface);
            } catch (Exception e) {
                // asset missing or unreadable: return null so the default typeface is kept
            }
        }

        return typeface;
    }
}

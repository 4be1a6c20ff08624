/*
 * Sets the visibility of views, several at a time: hide uses GONE, which frees the layout space,
 * while invisible keeps it; isHidden is true for both.
 */
package com.jalvatro.sdk.utils;

import android.view.View;

public class ViewUtils {
    public static void show(View... views) {
        for (View v : views) v.setVisibility(View.VISIBLE);
    }

    public static void hide(View... views) {
        for (View v : views) v.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static boolean isHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }
}

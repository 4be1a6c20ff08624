/*
 * checkMain guards the main-thread state of Montage, and createKey turns a Request into the string
 * under which its bitmap is cached.
 */
package com.jalvatro.sdk.montage;

import android.os.Looper;

/**
 * Helpers of the montage loader.
 */
final class Utils {

    private Utils() {
    }

    static void checkMain() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Thrown when called from any other thread, for example from a worker of the executor.
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    /**
     * The memory-cache key of a request: the page (its stable key if one was given, else its uid
     * and rendered files) and every setting that changes the bitmap.
     */
    static String createKey(Request data) {
        StringBuilder builder = new StringBuilder();
        // Two requests with the same stableKey share cache entries whatever their pages are.
        if (data.stableKey != null) {
            builder.append(data.stableKey);
        } else {
            // A null url is appended as the text null.
            builder.append(data.page.getUid())
                    .append('|').append(data.page.getPreviewPageUrl())
                    .append('|').append(data.page.getPrintPageUrl());
        }
        builder.append('\n');
        // Example: stable key p7 with resize(300, 200) and centerCrop gives the lines p7,
        // resize:300x200 and centerCrop, each ended by a newline; a setting at its default adds no
        // line.
        if (data.rotationDegrees != 0) {
            builder.append("rotation:").append(data.rotationDegrees);
            if (data.hasRotationPivot) {
                builder.append('@').append(data.rotationPivotX).append('x').append(data.rotationPivotY);
            }
            builder.append('\n');
        }
        if (data.targetWidth != 0 || data.targetHeight != 0) {
            builder.append("resize:").append(data.targetWidth).append('x').append(data.targetHeight).append('\n');
        }
        if (data.centerCrop) {
            builder.append("centerCrop\n");
        } else if (data.centerInside) {
            builder.append("centerInside\n");
        }
        if (data.onlyScaleDown) {
            builder.append("onlyScaleDown\n");
        }
        if (data.config != null) {
            builder.append("config:").append(data.config).append('\n');
        }
        if (data.isRTL) {
            builder.append("rtl\n");
        }
        return builder.toString();
    }
}

/*
 * Holds a crop as plain int fields so it can be serialized, and can be built from an Android
 * Rect's left, top, width and height.
 */
package com.jalvatro.sdk.utils;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * Serializable crop rectangle as x, y, width and height.
 */
public class RectS implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;

    public RectS(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static RectS create(Rect rect) {
        return new RectS(rect.left, rect.top, rect.width(), rect.height());
    }

    public double area() {
        // The sides are multiplied as doubles, so 50000 by 50000 gives 2.5e9 instead of
        // overflowing int.
        return (double) width * height;
    }

    @Override
    public String toString() {
        return "RectS(" + x + ", " + y + ", " + width + ", " + height + ")";
    }
}

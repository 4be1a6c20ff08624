/*
 * Holds an integer x, y pair that owners change in place, through the public fields or with set
 * and offset; offset(3, -2) on (10, 10) gives (13, 8).
 */
package com.jalvatro.sdk.model;

import java.io.Serializable;

/**
 * Mutable integer position of a slot's center or content offset.
 */
public class Point implements Serializable {
    public int x;
    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        set(x, y);
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the point by dx, dy. */
    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }
}

/*
 * Mutable position-and-size holder. at and size overwrite the fields and return this for chaining.
 * The getters return the same live PointF and SizeF instances, so changes made through them show
 * in this Locator.
 */
package com.jalvatro.sdk.commonutils.model;

import android.graphics.PointF;

import com.jalvatro.sdk.commonutils.SizeF;

public class Locator {

    private final PointF pointF = new PointF();
    private final SizeF sizeF = new SizeF();

    public static Locator create() {
        return new Locator();
    }

    public Locator at(float x, float y) {
        pointF.x = x;
        pointF.y = y;
        return this;
    }

    public Locator size(float width, float height) {
        sizeF.setW(width);
        sizeF.setH(height);
        return this;
    }

    public PointF getPos() {
        return pointF;
    }

    public SizeF getSize() {
        return sizeF;
    }

}

/*
 * ColorDrawable that fills its area with its color everywhere except one stored rectangle, which
 * is clipped out before the fill.
 */
package com.jalvatro.sdk.singlepage;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;

/**
 * Drawable that draws nothing in the specified region.
 */
public class HoleDrawable extends ColorDrawable {
    /**
     * The rectangle is copied through set, so later changes to the caller's Rect do not move the
     * hole. The no-argument constructor leaves it empty, which clips nothing away.
     */
    private final Rect bounds = new Rect();

    public HoleDrawable(){
        super();
    }
    public HoleDrawable(Rect bounds, int color) {
        super();
        this.bounds.set(bounds);
        setColor(color);
    }

    public void setClipBounds(Rect bounds) {
        this.bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // DIFFERENCE removes the rectangle from the canvas clip, so the color fill in super.draw
        // skips that region.
        canvas.clipRect(bounds, Region.Op.DIFFERENCE);
        super.draw(canvas);
    }
}

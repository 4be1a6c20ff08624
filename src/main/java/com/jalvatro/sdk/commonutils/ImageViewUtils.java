/*
 * Finds where an ImageView's drawable lands in view coordinates by mapping the drawable's bounds
 * through the view's image matrix.
 */
package com.jalvatro.sdk.commonutils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageViewUtils {
    public static RectF getImageBoundsFrom(ImageView imageView) {
        // copyBounds returns a new Rect, so the mapping below never changes the drawable's own
        // bounds.
        Rect drawableBounds = imageView.getDrawable().copyBounds();
        Matrix matrix = imageView.getImageMatrix();

        RectF imageBounds = new RectF(drawableBounds.left, drawableBounds.top,
                drawableBounds.right, drawableBounds.bottom);
        // mapRect replaces the rect with the bounding box of its mapped corners; a 0,0,100,50
        // drawable under a 2x scale becomes 0,0,200,100.
        matrix.mapRect(imageBounds);

        return imageBounds;
    }
}

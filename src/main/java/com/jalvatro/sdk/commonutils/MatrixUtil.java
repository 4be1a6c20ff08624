/*
 * Maps a rectangle through a matrix into a new RectF, leaving the input unchanged.
 */
package com.jalvatro.sdk.commonutils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixUtil {
    public static RectF getBounds(Matrix matrix, RectF bound){
        RectF dst = new RectF();
        matrix.mapRect(dst, bound);
        return dst;
    }
}

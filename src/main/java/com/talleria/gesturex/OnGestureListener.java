/*
 * Callbacks that GestureController sends to a detector: scroll steps between moves, scroll end
 * from down to up, and taps with finger positions.
 */
package com.talleria.gesturex;

import android.graphics.PointF;

import java.util.List;

interface OnGestureListener {
    void onScroll(MultiFingerPointFs before, MultiFingerPointFs after);
    void onScrollDone(MultiFingerPointFs down, MultiFingerPointFs up);

    void onTap(List<PointF> pt);
    void onDoubleTap(List<PointF> pt);
    void onLongTap(List<PointF> pt);
}

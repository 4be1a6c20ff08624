/*
 * Static geometry for comparing finger sets, built on the perimeter of the closed polygon through
 * the points. That perimeter drives both expand/pinch detection and the scale ratio, alongside a
 * four-way direction code and a two-point distance.
 */
package com.talleria.gesturex;

import android.graphics.PointF;

public class GestureHelper {
    public static boolean isExpandGesture(MultiFingerPointFs before, MultiFingerPointFs after) {
        // Only sets of equal size can count as expanding, so when the sizes differ isPinchGesture
        // returns true.
        return (before.size() == after.size()) && (getOutsideLength(before) < getOutsideLength(after));
    }

    public static boolean isPinchGesture(MultiFingerPointFs before, MultiFingerPointFs after) {
        return !isExpandGesture(before, after);
    }

    public static float getOutsideLength(MultiFingerPointFs pf) {
        float sum = 0;
        for (int i=0; i < pf.size(); i++) {
            // Wraps the last point back to the first, so with two fingers the same distance is
            // counted twice, which cancels out in getScaleRatio.
            sum += pf.getDistance(i, i+1 == pf.size() ? 0 : i+1);
        }
        return sum;
    }

    public static int getDirection(PointF p1, PointF p2) {
        float xDelta = p2.x - p1.x;
        float yDelta = p2.y - p1.y;

        if (Math.abs(xDelta) > Math.abs(yDelta))
            return xDelta > 0 ? 0x01 : 0x00;
        else
            return yDelta > 0 ? 0x03 : 0x02;
    }

    public static float getScaleRatio(MultiFingerPointFs before, MultiFingerPointFs after) {
        return getOutsideLength(after) / getOutsideLength(before);
    }

    public static double calcDistanceBetween(PointF point1, PointF point2) {
        return new MultiFingerPointFs(point1, point2).getDistance(0, 1);
    }
}

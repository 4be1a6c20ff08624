/*
 * Holds an ordered list of finger positions, taken from every pointer of a MotionEvent or passed
 * in directly. It measures signed axis offsets and Euclidean distance between any two of them by
 * index.
 */
package com.talleria.gesturex;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiFingerPointFs {
    private List<PointF> points = new ArrayList<>();

    public MultiFingerPointFs(MotionEvent event) {
        for (int i=0; i < event.getPointerCount(); i++)
            points.add(new PointF(event.getX(i), event.getY(i)));
    }

    public MultiFingerPointFs(PointF ... points) {
        // addAll copies the references, so the caller's PointF objects are shared rather than
        // cloned.
        this.points.addAll(Arrays.asList(points));
    }

    public PointF getPoint(int position) {
        return points.get(position);
    }

    public int size() {
        return points.size();
    }

    public float getXDistance(int a, int b) {
        return points.get(a).x - points.get(b).x;
    }

    public float getYDistance(int a, int b) {
        return points.get(a).y - points.get(b).y;
    }

    public double getDistance(int a, int b) {
        return Math.sqrt(Math.pow(getXDistance(a, b), 2) + Math.pow(getYDistance(a, b), 2));
    }
}

/*
 * Two-point form of MultiFingerPointFs whose no-argument methods measure from the first point to
 * the second, sparing index arguments.
 */
package com.talleria.gesturex;

import android.graphics.PointF;

// 편의를 위해 2 핑거 포인트들만을 핸들링하기 위해 만든 클래스
public class TwoFingerPointFs extends MultiFingerPointFs {
    public TwoFingerPointFs(PointF a, PointF b) {
        super(a, b);
    }

    public float getXDistance() {
        return getXDistance(0, 1);
    }

    public float getYDistance() {
        return getYDistance(0, 1);
    }

    public double getDistance() {
        return super.getDistance(0, 1);
    }
}

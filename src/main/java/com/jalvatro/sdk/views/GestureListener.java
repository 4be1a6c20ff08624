/*
 * Turns flings into four direction callbacks. A subclass is attached as a touch listener, every
 * event is fed to a GestureDetector, and the detector calls onFling at the end of a fling.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    private int flingDistanceThreshold = 100;
    private int flingVelocityThreshold = 200;

    public GestureListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, this);
    }

    public abstract void right();

    public abstract void left();

    public abstract void up();

    public abstract void down();

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Each direction needs a move of more than 100 pixels along its axis and a speed above 200
        // on that axis. The four checks are independent, so a diagonal fling can fire two
        // callbacks.
        if (e1.getX() - e2.getX() > flingDistanceThreshold && Math.abs(velocityX) > flingVelocityThreshold) {
            left();
        }

        if (e2.getX() - e1.getX() > flingDistanceThreshold && Math.abs(velocityX) > flingVelocityThreshold) {
            right();
        }

        if (e1.getY() - e2.getY() > flingDistanceThreshold && Math.abs(velocityY) > flingVelocityThreshold) {
            up();
        }

        if (e2.getY() - e1.getY() > flingDistanceThreshold && Math.abs(velocityY) > flingVelocityThreshold) {
            down();
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The event is not consumed, so the view's own touch handling still runs.
        return false;
    }
}

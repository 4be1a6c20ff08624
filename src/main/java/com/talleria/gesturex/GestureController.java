/*
 * Turns raw touch events into scroll, scroll-done, tap, double-tap and long-tap callbacks, sending
 * each event only to detectors whose finger count equals its pointer count. handleTouchEvent keeps
 * copies of the down and previous events and passes releases to classifyRelease. classifyRelease
 * delays single taps through tapHandler so that a quick second tap can cancel them. All
 * per-gesture state resets on up or cancel.
 */
package com.talleria.gesturex;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class GestureController {
    private MotionEvent lastDownEvent = null;
    private MotionEvent lastMoveEvent = null;
    private boolean gestureHandled = false;
    private boolean scrolling = false;
    private boolean previousWasTap = false;
    private long lastTapTime = 0;
    private static String tapPointsKey = "com.talleria.gesturex.TAP_POINTS";
    
    /**
     * Fires a delayed single tap on the thread whose looper was current when the controller was
     * built, and msg.obj holds the detector.
     */
    private Handler tapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GestureDetector detector = (GestureDetector) msg.obj;
            detector.onTap(msg.getData().getParcelableArrayList(tapPointsKey));
        }
    };

    private List<GestureDetector> detectors = new ArrayList<>();

    public void handleTouchEvent(MotionEvent event) {
        if (detectors.isEmpty())
            return;

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Copied because the caller may reuse the event, and hold time is later measured
                // from this copy.
                lastDownEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                resetGestureState();
                return;
        }

        for(GestureDetector detector : detectors) {
            if (detector.getFingerCount() != event.getPointerCount())
                continue;

            switch(event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // On the first move lastMoveEvent is still the copy of the down event, which
                    // is stored after the loop.
                    detector.onScroll(new MultiFingerPointFs(lastMoveEvent), new MultiFingerPointFs(event)); // scroll / scale / rotate
                    if (!scrolling)
                        scrolling = true;
                    break;
                case MotionEvent.ACTION_UP:
                    classifyRelease(event, detector);
                    break;
            }

            // Pointer-up is matched on the masked action because it carries a pointer index, and
            // its pointer count still includes the lifting finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_UP:
                    classifyRelease(event, detector);
                    break;
            }
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            lastMoveEvent = MotionEvent.obtain(event);
        } else {
            resetGestureState();
        }
    }

    private void classifyRelease(MotionEvent event, GestureDetector detector) {
        if (scrolling) {
            detector.onScrollDone(new MultiFingerPointFs(lastDownEvent), new MultiFingerPointFs(event));
        } else {
            // So after a two-finger tap, the last finger's up is ignored by a one-finger detector.
            if (gestureHandled)
                return;

            ArrayList<PointF> points = new ArrayList<>();
            for (int i=0; i < event.getPointerCount(); i++)
                points.add(new PointF(event.getX(i), event.getY(i)));

            long downDuration = event.getEventTime() - lastDownEvent.getEventTime();
            long tapInterval = event.getEventTime() - lastTapTime;

            // Example: releases at 1000 and 1150 ms give an interval of 150, so the single tap due
            // at 1250 is removed and a double tap is reported instead.
            if (tapInterval <= 200 && tapInterval > 0 && previousWasTap) {
                // Drops every pending tap, whichever detector it was for.
                tapHandler.removeMessages(0);
                detector.onDoubleTap(points); // 2 finger double tap / double tap
            } else if (downDuration > 1200) {
                detector.onLongTap(points); // 2 finger long tap / long tap
            } else {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = detector;

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(tapPointsKey, points);
                msg.setData(bundle);
                tapHandler.sendMessageDelayed(msg, 250);
            }
            lastTapTime = event.getEventTime();
            gestureHandled = true;
        }
    }

    private void resetGestureState() {
        // True after any tap classification, which lets the next release count as a double tap.
        previousWasTap = gestureHandled;
        lastDownEvent = null;
        lastMoveEvent = null;
        gestureHandled  = false;
        scrolling = false;
    }

    public void addGestureDetector(GestureDetector detector) {
        detectors.add(detector);
    }

    public void removeGestureDetector(GestureDetector detector) {
        detectors.remove(detector);
    }

    public void clearGestureDetector() {
        detectors.clear();
    }
}

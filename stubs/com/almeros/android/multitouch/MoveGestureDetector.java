// Stands in for almeros' MoveGestureDetector: reports a one-finger drag as begin, moves (focus delta) and end.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class MoveGestureDetector {
    private final OnMoveGestureListener listener;
    private final PointF focusDelta = new PointF();
    private MotionEvent prevEvent, currEvent;
    private boolean moving;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                currEvent = MotionEvent.obtain(event);
                moving = listener.onMoveBegin(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving || currEvent == null) return false;
                if (prevEvent != null) prevEvent.recycle();
                prevEvent = currEvent;
                currEvent = MotionEvent.obtain(event);
                focusDelta.set(currEvent.getX() - prevEvent.getX(), currEvent.getY() - prevEvent.getY());
                return listener.onMove(this);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) listener.onMoveEnd(this);
                reset();
                return true;
        }
        return false;
    }

    private void reset() {
        if (prevEvent != null) prevEvent.recycle();
        if (currEvent != null) currEvent.recycle();
        prevEvent = currEvent = null;
        focusDelta.set(0, 0);
        moving = false;
    }

    public PointF getFocusDelta() { return focusDelta; }

    public MotionEvent getPrevEvent() { return prevEvent; }

    public MotionEvent getCurrEvent() { return currEvent; }

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) { return false; }

        public boolean onMoveBegin(MoveGestureDetector detector) { return true; }

        public void onMoveEnd(MoveGestureDetector detector) {}
    }
}

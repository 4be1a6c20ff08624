/*
 * Feeds every touch the RecyclerView sees into a gesture detector and turns single taps and long
 * presses into calls on the item under the finger. It never intercepts, so the RecyclerView keeps
 * scrolling and dragging as usual. onItemClick and onLongClick do nothing here; a subclass gives
 * them behavior by overriding them.
 */
package com.jalvatro.sdk.overview;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DragRecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public DragRecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves the event with the RecyclerView; the detector only observes it.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            final View childVew = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A tap on empty space between items reports nothing but still counts as consumed.
            if (childVew == null) {
                return true;
            }

            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childVew);
            onItemClick(holder);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView == null) {
                // A long press outside every child is ignored.
                return;
            }
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
            onLongClick(holder);
        }
    }

    public void onLongClick(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
    }
}

/*
 * Lays its children out in a grid of three equal-width columns, with every row as tall as the
 * tallest child, and lets the user reorder them by touch. Each child's cell comes from its place
 * in the order list, not from the view group's child index, so bringing a dragged child to the
 * front does not move its cell. A GestureDetector turns taps into item clicks and long presses
 * into the start of a drag. onTouchEvent then moves that child by translation, and drop swaps it
 * with the child under the finger, lays the grid out again and tells the drag, rearrange and
 * children-update listeners, in that order.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A grid of child views, three to a row (mirrored for a right-to-left book), that the user puts in
 * another order: a child long-pressed follows the finger and, dropped on another child's place,
 * trades places with it. A tap reports the child as an item click.
 */
public class DraggableGridView extends ViewGroup {

    /**
     * Told which child a long press picked up, and the same child again when it is dropped.
     */
    public interface OnDragListener {
        void startDrag(View view);

        void endDrag(View view);
    }

    private static final int COLUMNS = 3;

    /** The children by grid position. */
    private final List<View> order = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private boolean rtl;
    private int cellWidth;
    private int cellHeight;

    /**
     * dragged is non-null only between a long press and the next up or cancel; dragFrom holds its
     * grid position during that time and is -1 otherwise.
     */
    private View dragged;
    private int dragFrom = -1;
    /**
     * Holds the last touch point, so each move adds only the change since the previous event.
     */
    private float lastX;
    private float lastY;

    private OnRearrangeListener onRearrangeListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnDragListener onDragListener;
    private OnChildrenUpdateListener onChildrenUpdateListener;

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that lands on no child is ignored; the click listener gets a null parent
                // and the position as both the position and the id.
                int position = positionAt(e.getX(), e.getY());
                if (position >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, order.get(position), position, position);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                if (position >= 0) {
                    // bringToFront draws the child above its neighbours while it moves; its cell
                    // is still set by its place in order.
                    dragFrom = position;
                    dragged = order.get(position);
                    dragged.bringToFront();
                    lastX = e.getX();
                    lastY = e.getY();
                    if (onDragListener != null) {
                        onDragListener.startDrag(dragged);
                    }
                }
            }
        });
    }

    public void setIsRTL(boolean rtl) {
        // requestLayout runs onLayout again with the columns mirrored.
        this.rtl = rtl;
        requestLayout();
    }

    public void setOnRearrangeListener(OnRearrangeListener listener) {
        onRearrangeListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
    }

    public void setOnChildrenUpdateListener(OnChildrenUpdateListener listener) {
        onChildrenUpdateListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // bringToFront removes and adds the dragged child again; it keeps its grid position.
        if (!order.contains(child)) {
            // A child that is already listed keeps its position; a new child goes to the end,
            // taking the next cell.
            order.add(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // While a drag is in progress, removing the dragged child leaves it in order at its grid
        // position.
        if (child != dragged) {
            order.remove(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // This is integer division, so a width of 1000 gives cells of 333 and leaves the last
        // pixel unused.
        cellWidth = width / COLUMNS;
        cellHeight = 0;
        for (View child : order) {
            // Every child gets exactly the cell width and whatever height it wants; the tallest
            // then sets the height of all rows.
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // Division rounding up: 7 children give 3 rows, and 0 children give 0.
        int rows = (order.size() + COLUMNS - 1) / COLUMNS;
        // resolveSize fits the grid's height to the parent's spec: it is replaced under EXACTLY
        // and capped under AT_MOST.
        setMeasuredDimension(width, resolveSize(rows * cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < order.size(); i++) {
            int column = i % COLUMNS;
            // Right to left puts column 0 at the right edge: at width 1000 with 333-pixel cells,
            // column 0 starts at 667 and column 2 at 1.
            int x = rtl ? (r - l) - (column + 1) * cellWidth : column * cellWidth;
            int y = (i / COLUMNS) * cellHeight;
            order.get(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }

    private int positionAt(float x, float y) {
        // Before the first measure the cells are 0 wide, and points left of or above the grid hit
        // no child.
        if (cellWidth == 0 || cellHeight == 0 || x < 0 || y < 0) {
            return -1;
        }
        // The clamp puts a touch in the leftover pixels right of the third cell into that last
        // column.
        int column = Math.min((int) (x / cellWidth), COLUMNS - 1);
        if (rtl) {
            column = COLUMNS - 1 - column;
        }
        // With 333-pixel cells, x 100 at one and a half rows down gives column 0 and row 1, which
        // is position 3, or position 5 when right to left.
        int position = (int) (y / cellHeight) * COLUMNS + column;
        // A point below the last row, or in an empty cell of the last row, gives -1.
        return position < order.size() ? position : -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the children, so they never see presses, and this view's
        // onTouchEvent handles every gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a long press can start a drag partway through
        // the same stream of events.
        gestureDetector.onTouchEvent(event);
        if (dragged == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Translation moves the drawn child without a new layout; its laid-out cell stays
                // the one it left until drop.
                dragged.setTranslationX(dragged.getTranslationX() + event.getX() - lastX);
                dragged.setTranslationY(dragged.getTranslationY() + event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops too, at the event's point; a point off the grid gives -1, and the
                // child goes back to its own cell.
                drop(positionAt(event.getX(), event.getY()));
                break;
        }
        return true;
    }

    private void drop(int to) {
        View view = dragged;
        int from = dragFrom;
        // Drag state is cleared first, so a listener that touches the grid sees no drag in
        // progress.
        dragged = null;
        dragFrom = -1;
        view.setTranslationX(0);
        view.setTranslationY(0);
        if (to >= 0 && to != from) {
            // This is a swap, not an insert: dropping position 0 on 4 exchanges only those two
            // children.
            Collections.swap(order, from, to);
            requestLayout();
        }
        if (onDragListener != null) {
            onDragListener.endDrag(view);
        }
        if (onRearrangeListener != null) {
            // Called after every drop, even when nothing changed; a drop off the grid reports from
            // and from.
            onRearrangeListener.onRearrange(from, to >= 0 ? to : from);
        }
        if (onChildrenUpdateListener != null) {
            // Every child is reported with its current position, not only the two that were
            // swapped.
            for (int i = 0; i < order.size(); i++) {
                onChildrenUpdateListener.updateChildView(i, order.get(i));
            }
        }
    }
}

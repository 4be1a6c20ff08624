/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper and reports each step to a
 * DragItemCallback. Grid layouts may drag in four directions and other layouts only vertically,
 * and the swipe flags are zero. onMove passes accepted moves to onRearrange. onSelectedChanged
 * marks the picked item with the dragging background and reports onStartDrag. clearView restores
 * the transparent background, reports onStopDrag and requests one child update per attached child.
 * When enabled is false, the first and last positions neither move nor accept other items.
 */
package com.jalvatro.sdk.overview;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;

public class DragRecyclerItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    private DragItemCallback callback;
    private boolean enabled;
    /**
     * Fixed at construction; the locked last position is itemCount - 1 and does not follow later
     * changes in the adapter's size.
     */
    private int itemCount;

    private int transparentBackgroundResId = R.color.transparent;
    private int draggingBackgroundResId = R.drawable.page_item_bg_dragging;

    public DragRecyclerItemTouchHelper(boolean enabled, int itemCount, DragItemCallback callback) {
        this.enabled = enabled;
        this.itemCount = itemCount;
        this.callback = callback;
    }

    public interface DragItemCallback {
        void onRearrange(int fromPosition, int toPosition);
        void onSwiped(int position);
        void updateChildView();
        void onStartDrag(int position);
        void onStopDrag(int position);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Unless enabled, the first and last items stay in place.
        if (!enabled && (fromPosition == 0 || toPosition == 0 || fromPosition == itemCount - 1 || toPosition == itemCount - 1)) {
            // With itemCount 5 and enabled false, moves from or onto 0 or 4 are refused, while a
            // move from 1 to 3 reaches onRearrange.
            return false;
        }

        // A move onto its own position changes nothing, so it is refused rather than reported.
        if (fromPosition == toPosition) {
            return false;
        }

        // Returning true tells ItemTouchHelper the move was accepted; moving the adapter data is
        // left to the callback.
        callback.onRearrange(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        final int position = viewHolder.getAdapterPosition();
        SDKLogger.INSTANCE.i("swiped " + viewHolder.getAdapterPosition());
        callback.onSwiped(position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // While swiping, only the horizontal translation is applied and the default drawing is
        // skipped; every other state uses the default.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The dragging background is set for any active state, drag or swipe; clearView later
        // restores the transparent one.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundResource(draggingBackgroundResId);
        }

        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_IDLE:
                SDKLogger.INSTANCE.i("idle");
                break;
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                SDKLogger.INSTANCE.i("swipe");
                break;
            case ItemTouchHelper.ACTION_STATE_DRAG:
                SDKLogger.INSTANCE.i("drag");
                break;
        }

        // ItemTouchHelper passes null when the selection ends, so onStartDrag fires only when an
        // item becomes active, for swipe as well as drag.
        if (viewHolder != null) {
            SDKLogger.INSTANCE.i("start drag " + viewHolder.getAdapterPosition());
            callback.onStartDrag(viewHolder.getAdapterPosition());
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundResource(transparentBackgroundResId);

        SDKLogger.INSTANCE.i("clear view " + viewHolder.getAdapterPosition());
        callback.onStopDrag(viewHolder.getAdapterPosition());

        updateChildViews(recyclerView);
    }

    /**
     * The callback gets no index: with 6 attached children it receives 6 identical
     * updateChildView() calls.
     */
    private void updateChildViews(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            callback.updateChildView();
        }
    }
}

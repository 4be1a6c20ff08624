/*
 * Shows thumbnails loaded from file paths and acts as a DragItem for drag and drop. A click on a
 * cell marks a drag as active, wraps that cell's path in a new Image and asks the registered
 * callback to start the drag; while the drag is active, getDragImage hands out that Image. endDrag
 * settles the drop: it appends the path of a dropped image that has one, removes the path that was
 * dragged out, and refreshes the list.
 */
package com.jalvatro.sdk.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Image;

import java.io.File;
import java.util.ArrayList;

public class DragRecyclerView extends RecyclerView implements DragItem, RecyclerItemClickListener.OnItemClickListener {
    private Context context;
    private Image dragImage;
    /**
     * True from an item click until endDrag; it gates getDragImage and the removal in endDrag.
     */
    private boolean dragging;

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private RecycleAdapter adapter;

    private void init(Context context) {
        this.context = context;
        this.addOnItemTouchListener(new RecyclerItemClickListener(this.context, this));
        adapter = new RecycleAdapter();
        this.setAdapter(adapter);
        // Each click takes a new Image, so a page that keeps a dropped image keeps its path.
        dragImage = new Image();
    }

    class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder{
            public ImageView imageView;
            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.image_view);
            }
        }

        private ArrayList<String> imagePaths;
        /**
         * Keeps at least nine cells on screen even with fewer images.
         */
        private final int minItemCount = 9;

        RecycleAdapter() {
            super();
            imagePaths = new ArrayList<>();
        }

        public void addImagePath(String imagePath) {
            this.imagePaths.add(imagePath);
        }

        public void removeImagePath(String imagePath) {
            // ArrayList.remove(Object) drops only the first equal path, so when a path appears
            // twice one copy survives.
            this.imagePaths.remove(imagePath);
        }


        public String getImagePath(int index) {
            String path = "";
            // Positions past the list, such as padding cells, fall back to the initial path
            // instead of throwing.
            try {
                path = imagePaths.get(index);
            } catch (IndexOutOfBoundsException e) {
            }
            return path;
        }

        @Override
        public RecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mini_photo, parent, false);
            return new RecycleAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Positions beyond the paths are padding cells and load nothing.
            if (position < imagePaths.size()) {
                String path =  imagePaths.get(position);
                RequestOptions options = RequestOptions.centerCropTransform();
                Glide.with(context)
                        .load(new File(path))
                        .apply(options)
                        .into(holder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // E.g. 3 paths give 9 cells, and 12 paths give 12.
            return this.imagePaths.size() > minItemCount ? imagePaths.size() : minItemCount;
        }
    }

    public interface DragRecyclerViewCallback {
        void launchDragAndDrop();
    }

    private DragRecyclerViewCallback callback;

    public void setDraggableSlotView(DragRecyclerViewCallback dragRecyclerViewCallback) {
        this.callback = dragRecyclerViewCallback;
    }

    @Override
    public Bitmap getDrawing() {
        return null;
    }

    @Override
    public Image getDragImage() {
        return dragging ? dragImage : null;
    }

    @Override
    public void startDrag() {
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onUnselected() {

    }

    @Override
    public void endDrag(Image droppedImage) {
        // A drop adds its path at the end; an Image without an available display path adds
        // nothing.
        if (droppedImage != null && droppedImage.isDisplayPathAvailable()) {
            adapter.addImagePath(droppedImage.getDisplayPath());
        }
        // The dragged path is removed only when this view was the source; if the drop carried the
        // same path, the append followed by the first-match removal moves that path to the end.
        if (dragging) {
            adapter.removeImagePath(dragImage.getDisplayPath());
        }
        // Refreshes the whole list because both an add and a remove may have happened.
        adapter.notifyDataSetChanged();
        dragging = false;
    }

    @Override
    public boolean contains(int x, int y) {
        int viewLocation[] = new int[2];
        // Uses screen coordinates, so the x and y passed in must be on-screen positions too.
        getLocationOnScreen(viewLocation);
        int xOffset = - 0;
        // Shifts the hit box 60 pixels up; e.g. a view at screen top 500 with height 200 accepts y
        // from 440 to 639.
        int yOffset = -60;
        int left = viewLocation[0] + xOffset;
        int top = viewLocation[1] + yOffset;
        Rect bounds = new Rect(left, top, left + getWidth(), top + getHeight());
        return bounds.contains(x, y);
    }

    @Override
    public void onItemClick(View view, int position) {
        // callback is used without a check, so setDraggableSlotView must run before the first
        // click.
        dragging = true;
        dragImage = new Image();
        // A padding cell gives the fallback from getImagePath, so a drag can start without a
        // stored path behind it.
        dragImage.setDisplayPath(adapter.getImagePath(position));
        callback.launchDragAndDrop();
    }

    @Override
    public void onItemLongPress(View view, int position) {

    }
}

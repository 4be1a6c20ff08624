/*
 * Shows the thumbnails of Content items in a drawer list, and maintains the current album's
 * unused-page list next to it. The rows come from data, which setData supplies, while add, remove
 * and swap change unusedPages, the list taken from AlbumManager's current album at construction.
 * After each change the callback receives data's size and the adapter is refreshed.
 * DrawerItemTouchHelper reads each holder's Content to decide what is being dragged.
 */
package com.jalvatro.sdk.editor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Content;
import com.jalvatro.sdk.model.Image;
import com.jalvatro.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    /**
     * getItemCount reads this list; rows are bound from it by position.
     */
    private List<Content> data = new ArrayList<>();

    /**
     * Replaced in the constructor by the list the current album returns, stored as returned, so
     * later edits go to that list object.
     */
    List<Content> unusedPages = new ArrayList<Content>();

    public class DrawerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        /**
         * Holds the content last bound, which the touch helper reads back through getContent; it
         * stays null until setSlot runs.
         */
        Content content;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

        /**
         * Only Image content loads a picture; for any other Content the reference is stored and
         * the ImageView is left unchanged.
         */
        public void setSlot(Content content) {
            this.content = content;
            final String path;
            if (content instanceof Image) {
                String imageThumbPath = ((Image) content).getImageThumbPath();
                boolean isFileAvailable = Utils.isFileAvailable(imageThumbPath);
                // Uses the thumbnail file when it is available, otherwise the image's display
                // path.
                path = isFileAvailable ? imageThumbPath : ((Image) content).getDisplayPath();
                RequestOptions requestOptions = RequestOptions.noAnimation().centerCrop();
                Glide.with(imageView.getContext())
                        .load(path)
                        .apply(requestOptions)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        }

        public Content getContent() {
            return content;
        }
    }

    public DrawerAdapter() {
        // Requires the AlbumManager instance to have a current album when the adapter is created.
        AlbumManager albumManager = AlbumManager.Companion.getInstance();
        unusedPages = albumManager.getCurrentAlbum().getUnusedPageList();
    }

    /**
     * add and remove call this without a null check, so it must be set before either is used.
     */
    private DrawerAdapterCallback callback;

    public void setDrawerAdapterCallback(DrawerAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public DrawerAdapter.DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_mini_photo, parent, false);

        DrawerViewHolder drawerViewHolder = new DrawerViewHolder(view);
        return drawerViewHolder;
    }

    @Override
    public void onBindViewHolder(DrawerAdapter.DrawerViewHolder holder, int position) {
        // Guards rows beyond data's size, leaving such holders unbound.
        if (position < data.size()) {
            holder.setSlot(data.get(position));
        }
    }

    /**
     * Does not notify the adapter; a refresh comes from the next add, remove or swap, or from the
     * caller.
     */
    public void setData(List<Content> data) {
        this.data = data;
    }

    public void add(Content content) {
        unusedPages.add(content);
        // Reports data's size, not that of unusedPages.
        callback.onPageSizeChangeListener(data.size());
        notifyDataSetChanged();

    }

    public void swap(Content oldContent, Content newContent) {
        // The index is looked up in data but applied to unusedPages: if oldContent is at data
        // index 2 and unusedPages holds 5 items, unusedPages[2] becomes newContent. Nothing is
        // replaced when unusedPages is empty.
        int index = data.indexOf(oldContent);
        if (unusedPages.size() != 0 && index < unusedPages.size()) {
            unusedPages.set(index, newContent);
        }
        notifyDataSetChanged();
    }

    public void remove(Content content) {
        // List.remove(Object) removes only the first element equal to content, and leaves the list
        // unchanged if there is none.
        unusedPages.remove(content);
        callback.onPageSizeChangeListener(data.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface DrawerAdapterCallback {

        void onPageSizeChangeListener(int size);
    }
}

/*
 * Lists album pages in a RecyclerView, one row per pair of pages, with each row's picture rendered
 * through Montage. Row labels are derived from the row position. When a page bitmap finishes
 * loading, the optional OnLoadPageImageListener receives the holder's current position and the
 * bitmap. sawpData reorders the backing list so that a drag can move rows.
 */
package com.jalvatro.sdk.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.montage.Listener;
import com.jalvatro.sdk.montage.Montage;
import com.jalvatro.sdk.montage.RequestCreator;

import java.util.Collections;
import java.util.List;

public class DragRecyclerAdapter extends RecyclerView.Adapter<DragRecyclerAdapter.MyViewHolder> {

    private List<Page> pages;
    private Context context;
    private boolean rtl;

    private OnLoadPageImageListener pageImageListener;

    public DragRecyclerAdapter(Context context, List<Page> pages, boolean rtl, OnLoadPageImageListener pageImageListener) {
        this.context = context;
        this.rtl = rtl;
        this.pages = pages;
        this.pageImageListener = pageImageListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_page, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each row covers two pages: row 0 is labelled with pages 1 and 2, and row 3 with pages 7
        // and 8.
        holder.label.setText(context.getString(R.string.page_number, position * 2 + 1, (position + 1) * 2));
        RequestCreator requestCreator = Montage.with(context)
                .load(pages.get(position))
                .listener(new Listener() {
                    @Override
                    public void onImageLoadFailed(Montage montage, long requestId, Exception exception) {
                    }

                    @Override
                    public void onImageLoadCompleted(Bitmap bitmap) {
                        if (pageImageListener != null) {
                            // The load completes asynchronously, so the holder's current adapter
                            // position is reported rather than the position it was bound at; that
                            // value can be RecyclerView.NO_POSITION if the row has since been
                            // removed.
                            pageImageListener.onLoadPageImage(holder.getAdapterPosition(), bitmap);
                        }
                    }
                }).placeholder(R.drawable.ic_photo_black_48dp).resize(800, 400);
        // isRTL is applied to the request only when the adapter was created with rtl set, before
        // the request is started by into.
        if (rtl) {
          requestCreator.isRTL();
        }
        requestCreator.into(holder.pageImage);

    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    /**
     * Only the backing list is swapped, with both indices required to be in range; the caller must
     * notify the adapter for the rows to be redrawn.
     */
    public void sawpData(int start, int end) {
        Collections.swap(pages, start, end);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView label;


        public MyViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label_view);
            pageImage = (ImageView) itemView.findViewById(R.id.page_image_view);
        }

    }

    public interface OnLoadPageImageListener {
        void onLoadPageImage(int position, Bitmap bitmap);
    }
}

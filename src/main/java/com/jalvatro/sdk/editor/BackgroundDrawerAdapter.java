/*
 * Shows background thumbnails in a RecyclerView and reports which background the user tapped. The
 * constructor builds the app's folder under external storage from the context's package name. Each
 * view holder joins that folder with the background's relative thumbnail path and loads the file
 * with Glide. A tap on a thumbnail passes the bound Background to the ItemClickCallback.
 */
package com.jalvatro.sdk.editor;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Background;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackgroundDrawerAdapter extends RecyclerView.Adapter<BackgroundDrawerAdapter.BackgroundDrawerViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<Background> backgrounds = new ArrayList<>();

    /**
     * Computed once, when the class loads, from the external storage root.
     */
    private final static String androidDataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/";

    private String packageDataPath;

    private ItemClickCallback itemClickCallback;

    public BackgroundDrawerAdapter(Context context, List<Background> backgrounds, ItemClickCallback itemClickCallback) {
        this.backgrounds = backgrounds;
        this.itemClickCallback = itemClickCallback;
        // With external storage at "/storage/emulated/0" and package "p", this gives
        // "/storage/emulated/0/Android/data/p/", ending in a separator so that relative paths can
        // be appended.
        this.packageDataPath = androidDataPath + context.getPackageName() + File.separator;
    }

    @Override
    public BackgroundDrawerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_mini_photo, viewGroup, false);

        BackgroundDrawerViewHolder backgroundDrawerViewHolder = new BackgroundDrawerViewHolder(view);
        return backgroundDrawerViewHolder;
    }

    @Override
    public void onBindViewHolder(BackgroundDrawerViewHolder backgroundDrawerViewHolder, final int position) {
        final Background background = backgrounds.get(position);
        backgroundDrawerViewHolder.setBackground(background.getThumbPath());
        // The listener captures the Background bound at this position, and each rebind replaces
        // it, so a recycled holder reports its current item.
        backgroundDrawerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback.onItemClickListener(background);
            }
        });
    }

    @Override
    public int getItemCount() {
        return backgrounds != null ? backgrounds.size() : 0;
    }

    class BackgroundDrawerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BackgroundDrawerViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

        public void setBackground(String path) {
            //  to full path
            File file = new File(packageDataPath + path);
            // Crops the image to fill the square and shows it without a fade-in.
            RequestOptions requestOptions = RequestOptions.noAnimation().centerCrop();
            Glide.with(imageView.getContext())
                    .load(file)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Implemented by the screen hosting the drawer, which receives the tapped Background.
     */
    public interface ItemClickCallback {
        void onItemClickListener(Background background);
    }
}

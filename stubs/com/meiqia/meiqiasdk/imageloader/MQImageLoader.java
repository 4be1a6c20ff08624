// Stands in for Meiqia's image loader base class that apps implement (e.g. with Glide).
package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class MQImageLoader {
    public abstract void displayImage(Activity activity, ImageView imageView, String path, int loadingResId,
                                      int failResId, int width, int height, MQDisplayImageListener listener);

    public abstract void downloadImage(Context context, String path, MQDownloadImageListener listener);

    /** The path as the loaders load it: a local file path becomes a file URI. */
    protected String a(String path) {
        return path != null && path.startsWith("/") ? "file://" + path : path;
    }

    public interface MQDisplayImageListener {
        void onSuccess(ImageView imageView, String path);
    }

    public interface MQDownloadImageListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }
}

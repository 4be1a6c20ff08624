/*
 * A finished load calls one of the two methods, and neither is called when the action was
 * cancelled or its view was collected.
 */
package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;

/**
 * Told on the main thread how a request given to {@link RequestCreator#listener} ended. A bitmap
 * shown straight from the memory cache calls neither method.
 */
public interface Listener {

    void onImageLoadFailed(Montage montage, long requestId, Exception exception);

    void onImageLoadCompleted(Bitmap bitmap);
}

/*
 * Montage queues an action, and a worker loads it through the shared PageRequestHandler and writes
 * the result to the memory cache. The main handler then hands it to complete or error. The
 * volatile cancelled flag is set on the main thread and read on both sides, and actionDone clears
 * the view's entry before anything is shown.
 */
package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads one request into an ImageView: {@link #run()} makes the bitmap on a worker thread of
 * {@link Montage}, then the result is shown on the main thread unless the action was cancelled
 * meanwhile. Higher priorities run first; equal ones in request order.
 */
final class ImageViewAction implements Runnable, Comparable<ImageViewAction> {

    /**
     * One handler instance serves every action and worker thread; PageRequestHandler keeps no
     * per-request fields.
     */
    private static final RequestHandler PAGE_HANDLER = new PageRequestHandler();

    private final Montage montage;
    /**
     * A weak reference, so a queued action does not keep a discarded view alive; complete and
     * error then do nothing.
     */
    private final WeakReference<ImageView> target;
    private final Request request;
    private final int memoryPolicy;
    private final int errorResId;
    private final Drawable errorDrawable;
    private final String key;
    private final Target callback;
    private final boolean noFade;
    private volatile boolean cancelled;

    /**
     * @param stableKey already part of the key (see {@link Utils#createKey}), not used again here
     * @param callback  also told the result, may be null
     */
    ImageViewAction(Montage montage, ImageView target, Request request, int memoryPolicy, int errorResId,
                    Drawable errorDrawable, String key, String stableKey, Target callback, boolean noFade) {
        this.montage = montage;
        this.target = new WeakReference<>(target);
        this.request = request;
        this.memoryPolicy = memoryPolicy;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        this.callback = callback;
        this.noFade = noFade;
    }

    ImageView getTarget() {
        return target.get();
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // An action cancelled while still queued skips the load and tells no listener.
        if (cancelled) {
            return;
        }
        try {
            final Bitmap bitmap = PAGE_HANDLER.load(request).getBitmap();
            if (MemoryPolicy.shouldWriteToMemoryCache(memoryPolicy)) {
                // The bitmap is cached even when the action was cancelled during the load, so a
                // later request with the same key finds it.
                montage.cache.put(key, bitmap);
            }
            montage.mainHandler.post(new Runnable() {
                @Override public void run() {
                    complete(bitmap);
                }
            });
        } catch (final Exception e) {
            montage.mainHandler.post(new Runnable() {
                @Override public void run() {
                    error(e);
                }
            });
        }
    }

    private void complete(Bitmap bitmap) {
        ImageView view = target.get();
        // Checked again on the main thread because cancelRequest can run between the load and this
        // posted task.
        if (cancelled || view == null) {
            return;
        }
        montage.actionDone(view, this);
        MontageDrawable.setBitmap(view, montage.context, bitmap, false, noFade);
        if (request.listener != null) {
            request.listener.onImageLoadCompleted(bitmap);
        }
        if (callback != null) {
            callback.onBitmapLoaded(bitmap);
        }
    }

    private void error(Exception e) {
        ImageView view = target.get();
        if (cancelled || view == null) {
            return;
        }
        montage.actionDone(view, this);
        // A nonzero resource id wins over the drawable; with neither, the view keeps what it
        // showed.
        if (errorResId != 0) {
            view.setImageResource(errorResId);
        } else if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
        if (request.listener != null) {
            request.listener.onImageLoadFailed(montage, request.id, e);
        }
        if (callback != null) {
            callback.onBitmapFailed(errorDrawable);
        }
    }

    @Override
    public int compareTo(ImageViewAction other) {
        // The higher ordinal sorts first: this NORMAL (1) against other HIGH (2) gives 2 - 1 = 1,
        // so this one runs later. Equal priorities fall back to ascending id, so the older request
        // runs first.
        int byPriority = other.request.priority.ordinal() - request.priority.ordinal();
        return byPriority != 0 ? byPriority : Integer.compare(request.id, other.request.id);
    }
}

/*
 * Collects options for loading one page image, then in into() turns them into a Request and
 * delivers the result to an ImageView. Each option method changes the shared request builder or a
 * local flag and returns this, so options chain and must all be set before into(). into() runs on
 * the main thread and first shows the placeholder. If fit() was set, it waits for layout, resizes
 * to the view and calls itself again. Otherwise a memory-cache hit is drawn at once, and a miss is
 * wrapped in an ImageViewAction and handed to montage to load.
 */
package com.jalvatro.sdk.montage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jalvatro.sdk.DeferredDrawView;
import com.jalvatro.sdk.model.Page;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCreator {

    /**
     * Shared by every creator in the process, so each built request gets a distinct id until the
     * int wraps around.
     */
    private static final AtomicInteger requestIdCounter = new AtomicInteger();

    private final Montage montage;
    private final Request.Builder requestBuilder;

    /**
     * Checked by into(); while true, loading waits for the target's layout. unfit() clears it
     * before the deferred call re-enters into().
     */
    private boolean fitEnabled;

    Drawable errorDrawable;
    int errorResId;

    /**
     * Bitwise OR of MemoryPolicy flags; memoryPolicy() only adds bits and never clears them.
     */
    int memoryPolicyFlags;
    private int placeholderResId;

    String stableKey;

    RequestCreator(Montage montage, Page page) {
        this.montage = montage;
        this.requestBuilder = new Request.Builder(page, null);
    }

    /**
     * Asynchronously fulfills the request into the specified {@link ImageView}.
     */
    public void into(ImageView target) {
        long started = System.nanoTime();

        Utils.checkMain();

        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }

        // The placeholder is set before the no-image check, so a request with nothing to load
        // still leaves the placeholder showing.
        if (placeholderResId != 0) {
            MontageDrawable.setPlaceholder(target, getPlaceholderDrawable());
        }

        // With no image, montage's pending work for this view is cancelled and no request is
        // built.
        if (!requestBuilder.hasImage()) {
            montage.cancelRequest(target);
            return;
        }

        if (fitEnabled) {
            // Wait for the layout pass so the view's size is known, then load with that size.
            new DeferredDrawView(target, new DeferredDrawView.Callback() {
                @Override public void OnLayoutFinish(View view) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    resize(width, height);
                    // Clearing fit before re-entering is required; otherwise into() would defer
                    // again on every layout and never load.
                    unfit();

                    into((ImageView) view);
                }
            });
            return;
        }

        Request request = createRequest(started);
        // The same key is used for the memory-cache lookup here and is carried by the action on a
        // miss.
        String requestKey = Utils.createKey(request);

        Bitmap bitmap = montage.quickMemoryCacheCheck(requestKey);

        // On a cache hit, montage's pending work for this view is cancelled before the cached
        // bitmap is drawn, and nothing is enqueued.
        if (bitmap != null) {
            montage.cancelRequest(target);
            MontageDrawable.setBitmap(target, montage.context, bitmap, false, false);
            return;
        }

        ImageViewAction imageViewAction =
                new ImageViewAction(montage, target, request, memoryPolicyFlags,
                        errorResId, errorDrawable, requestKey, stableKey, null, false);
        montage.enqueueAndSubmit(imageViewAction);
    }


    private Drawable getPlaceholderDrawable() {
        if (placeholderResId != 0) {
            return montage.context.getResources().getDrawable(placeholderResId);
        }

        return null;
    }

    /**
     * Builds the request, stamps a fresh id and the start time taken in into(), then lets
     * montage.transformRequest return a replacement.
     */
    private Request createRequest(long started) {
        int id = requestIdCounter.getAndIncrement();
        Request request = requestBuilder.build();
        request.id = id;
        request.started = started;


        Request transformed = montage.transformRequest(request);
        if (transformed != request) {
            // If the request was changed, copy over the id and timestamp from the original.
            transformed.id = id;
            transformed.started = started;
        }

        return transformed;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /**
     * Both dimension resources are converted to whole pixels by getDimensionPixelSize before being
     * passed to resize().
     */
    public RequestCreator resizeDimen(int targetWidthResId, int targetHeightResId) {
        Resources resources = montage.context.getResources();
        int targetWidth = resources.getDimensionPixelSize(targetWidthResId);
        int targetHeight = resources.getDimensionPixelSize(targetHeightResId);
        return resize(targetWidth, targetHeight);
    }


    public RequestCreator resize(int targetWidth, int targetHeight) {
        requestBuilder.resize(targetWidth, targetHeight);
        return this;
    }

    public RequestCreator centerCrop() {
        requestBuilder.centerCrop();
        return this;
    }

    public RequestCreator centerInside() {
        requestBuilder.centerInside();
        return this;
    }

    public RequestCreator onlyScaleDown() {
        requestBuilder.onlyScaleDown();
        return this;
    }

    public RequestCreator rotate(float degrees) {
        requestBuilder.rotate(degrees);
        return this;
    }

    public RequestCreator rotate(float degrees, float pivotX, float pivotY) {
        requestBuilder.rotate(degrees, pivotX, pivotY);
        return this;
    }



    public RequestCreator config(Bitmap.Config config) {
        requestBuilder.config(config);
        return this;
    }

    public RequestCreator stableKey(String stableKey) {
        requestBuilder.stableKey(stableKey);
        return this;
    }

    public RequestCreator priority(Montage.Priority priority) {
        requestBuilder.priority(priority);
        return this;
    }

    /**
     * A null policy, a null varargs array or a null element each throw. Flags accumulate:
     * memoryPolicy(A, B) adds A.flag | B.flag to whatever earlier calls set. The first policy's
     * bit is already added before the varargs are checked.
     */
    public RequestCreator memoryPolicy(MemoryPolicy policy, MemoryPolicy... additional) {
        if (policy == null) {
            throw new IllegalArgumentException("Memory policy cannot be null.");
        }

        this.memoryPolicyFlags |= policy.flag;
        if (additional == null) {
            throw new IllegalArgumentException("Memory policy cannot be null.");
        }
        if (additional.length > 0) {
            for (MemoryPolicy memoryPolicy : additional) {
                if (memoryPolicy == null) {
                    throw new IllegalArgumentException("Memory policy cannot be null.");
                }
                this.memoryPolicyFlags |= memoryPolicy.flag;
            }
        }
        return this;
    }


    public RequestCreator listener(Listener listener) {
        requestBuilder.listener(listener);
        return this;
    }

    /**
     * Create request with view's width and view's height
     * @return self
     */
    public RequestCreator fit() {
        fitEnabled = true;
        return this;
    }

    /**
     * Cancel the fit action
     * @return self
     */
    public RequestCreator unfit() {
        fitEnabled = false;
        return this;
    }

    public RequestCreator isRTL() {
        requestBuilder.isRTL();
        return this;
    }

}

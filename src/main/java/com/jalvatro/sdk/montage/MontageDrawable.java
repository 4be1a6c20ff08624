/*
 * setBitmap wraps a bitmap and takes the view's current drawable as its placeholder. draw then
 * blends the two each frame until the fade time passes. setAlpha and onBoundsChange keep the
 * placeholder in step with the bitmap.
 */
package com.jalvatro.sdk.montage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * The loaded bitmap of an ImageView; it fades in over the placeholder the view showed before.
 */
final class MontageDrawable extends BitmapDrawable {

    private static final float FADE_DURATION = 200f; // ms

    private Drawable placeholder;
    private long startTimeMillis;
    private boolean animating;
    /**
     * The alpha set from outside, restored after every fading frame.
     */
    private int alpha = 0xFF;

    /**
     * Shows the bitmap in the target. It fades in unless it comes from the memory cache or noFade
     * is set.
     */
    static void setBitmap(ImageView target, Context context, Bitmap bitmap, boolean fromMemory, boolean noFade) {
        // The drawable the view shows now, possibly an earlier MontageDrawable, becomes the
        // placeholder.
        MontageDrawable drawable = new MontageDrawable(context, bitmap, target.getDrawable(), !fromMemory && !noFade);
        target.setImageDrawable(drawable);
    }

    static void setPlaceholder(ImageView target, Drawable placeholderDrawable) {
        target.setImageDrawable(placeholderDrawable);
    }

    private MontageDrawable(Context context, Bitmap bitmap, Drawable placeholder, boolean fade) {
        super(context.getResources(), bitmap);
        // Without a placeholder there is nothing to fade from, so the bitmap is drawn fully at
        // once.
        if (fade && placeholder != null) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
            return;
        }
        // Example: 50 ms in gives 0.25, so the bitmap is drawn at alpha 255 * 0.25 = 63 over the
        // full placeholder.
        float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
        if (normalized >= 1f) {
            animating = false;
            // The placeholder is dropped once the fade ends, so it is no longer drawn or held.
            placeholder = null;
            super.draw(canvas);
            return;
        }
        placeholder.draw(canvas);
        // super.setAlpha bypasses the override, so neither the stored alpha nor the placeholder
        // changes.
        super.setAlpha((int) (alpha * normalized));
        super.draw(canvas);
        super.setAlpha(alpha);
        // Requests another frame until the fade ends.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }
}

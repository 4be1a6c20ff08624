/*
 * Builder collects settings through chained calls, and build copies them into the final fields of
 * a Request. PageRequestHandler, Utils.createKey and ImageViewAction then read those fields. id
 * and started stay writable so they can be filled after build.
 */
package com.jalvatro.sdk.montage;

import android.graphics.Bitmap;

import com.jalvatro.sdk.model.Page;

/**
 * A request to load an image, handed to a {@link RequestHandler}.
 */
public final class Request {

    /** Set by {@link RequestCreator} when the request is built; distinct within the process. */
    int id;
    /** System.nanoTime() when {@link RequestCreator#into} was called. */
    long started;

    /**
     * May be null; canHandleRequest and hasImage both test for it.
     */
    final Page page;
    /**
     * When set, it replaces the page's own identity in the cache key.
     */
    final String stableKey;
    /** Zero when no size was asked; see {@link PageRequestHandler}. */
    final int targetWidth;
    final int targetHeight;
    /**
     * Used when both target sides are nonzero; otherwise transform ignores it.
     */
    final boolean centerCrop;
    final boolean centerInside;
    /**
     * Skips scaling when either axis would enlarge.
     */
    final boolean onlyScaleDown;
    /**
     * Zero means no rotation; without hasRotationPivot the rotation is about the bitmap's origin.
     */
    final float rotationDegrees;
    final float rotationPivotX;
    final float rotationPivotY;
    final boolean hasRotationPivot;
    /**
     * Null keeps ARGB_8888 for the blank bitmap and BitmapFactory's default for a decoded one.
     */
    final Bitmap.Config config;
    /**
     * Orders the executor queue through compareTo; createKey leaves it out, so requests that
     * differ in priority alone share a bitmap.
     */
    final Montage.Priority priority;
    final Listener listener;
    /**
     * The page belongs to a right-to-left book. It is part of the cache key so the two directions
     * never share a bitmap; an already rendered page file is shown as it is.
     */
    final boolean isRTL;

    /**
     * Copies every setting, so changing the builder afterwards does not alter a built request.
     */
    Request(Builder builder) {
        page = builder.page;
        stableKey = builder.stableKey;
        targetWidth = builder.targetWidth;
        targetHeight = builder.targetHeight;
        centerCrop = builder.centerCrop;
        centerInside = builder.centerInside;
        onlyScaleDown = builder.onlyScaleDown;
        rotationDegrees = builder.rotationDegrees;
        rotationPivotX = builder.rotationPivotX;
        rotationPivotY = builder.rotationPivotY;
        hasRotationPivot = builder.hasRotationPivot;
        config = builder.config;
        priority = builder.priority;
        listener = builder.listener;
        isRTL = builder.isRTL;
    }

    /** Collects the settings of one request; {@link #build()} copies them into a {@link Request}. */
    static final class Builder {
        private final Page page;
        private String stableKey;
        private int targetWidth;
        private int targetHeight;
        private boolean centerCrop;
        private boolean centerInside;
        private boolean onlyScaleDown;
        private float rotationDegrees;
        private float rotationPivotX;
        private float rotationPivotY;
        private boolean hasRotationPivot;
        private Bitmap.Config config;
        /**
         * Requests that never set a priority sort as NORMAL, between LOW and HIGH.
         */
        private Montage.Priority priority = Montage.Priority.NORMAL;
        private Listener listener;
        private boolean isRTL;

        /** A null config decodes with the platform default (ARGB_8888). */
        Builder(Page page, Bitmap.Config config) {
            this.page = page;
            this.config = config;
        }

        boolean hasImage() {
            return page != null;
        }

        /**
         * Zero on either side leaves that side free; both zero means no resize.
         */
        Builder resize(int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            return this;
        }

        Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        Builder centerInside() {
            centerInside = true;
            return this;
        }

        Builder onlyScaleDown() {
            onlyScaleDown = true;
            return this;
        }

        /**
         * Does not clear a pivot or hasRotationPivot set by an earlier three-argument call.
         */
        Builder rotate(float degrees) {
            rotationDegrees = degrees;
            return this;
        }

        Builder rotate(float degrees, float pivotX, float pivotY) {
            rotationDegrees = degrees;
            rotationPivotX = pivotX;
            rotationPivotY = pivotY;
            hasRotationPivot = true;
            return this;
        }

        Builder config(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        Builder stableKey(String stableKey) {
            this.stableKey = stableKey;
            return this;
        }

        Builder priority(Montage.Priority priority) {
            this.priority = priority;
            return this;
        }

        Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No Builder method turns the flag back off.
         */
        Builder isRTL() {
            isRTL = true;
            return this;
        }

        Request build() {
            return new Request(this);
        }
    }
}

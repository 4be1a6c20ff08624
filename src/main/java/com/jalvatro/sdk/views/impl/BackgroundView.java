/*
 * Shows a page's background image, sized and shifted so that one page shows its own part of a
 * background image that spans two pages. The caller sets the display scale, then calls
 * setBackground with the background and its page, which sizes this container and the inner
 * ImageView from the page size. The image itself is loaded with Glide in a pre-draw callback,
 * using whatever background is set when that callback runs. recycle clears the Glide request on
 * the ImageView.
 */
package com.jalvatro.sdk.views.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalvatro.sdk.R;
import com.jalvatro.sdk.model.Background;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.Size;
import com.jalvatro.sdk.model.StdPage;
import com.jalvatro.sdk.utils.Arith;
import com.jalvatro.sdk.utils.Utils;
import com.jalvatro.sdk.views.Recycleable;

public class BackgroundView extends FrameLayout implements Recycleable {

    private ImageView imageView;
    /**
     * Divisor from page units to view pixels. updateLayout reads it, so it must be set before
     * setBackground is called.
     */
    private double displayScale;
    private Background background;
    private Page page;

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI(context);
    }

    private void setupUI(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.background_view_layout, this, true
        );
        imageView = (ImageView) contentView.findViewById(R.id.background_view);

        // Loading is deferred until just before drawing, so a background set after construction
        // but before the first draw is still picked up. If the background is null at that point,
        // nothing is loaded.
        Utils.onPreDraw(this, new Runnable() {
            @Override
            public void run() {
                if (background != null) {
                    // DiskCacheStrategy.DATA caches the source bytes, and the 0.1 thumbnail shows
                    // a low-resolution preview while the full image loads.
                    Glide.with(getContext()).load(background.getDisplayPath())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                            .thumbnail(0.1f)
                            .into(imageView);
                }
            }
        });
    }

    /**
     * Requires a non-null page. The view size is the page size divided by displayScale; for
     * example, width 600 at scale 2 gives a scaledWidth of 300.
     */
    private void updateLayout() {
        Size size = page.getSize();
        double scaledWidth = Arith.div(size.width, displayScale);
        double scaledHeight = Arith.div(size.height, displayScale);

        if (page.isOverlayMode()) {
            //note: top left of screen (if landscape) is (left: 0, top: 0)

            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                    Arith.intValue(scaledWidth), Arith.intValue(scaledHeight));
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // A cover has an image twice the container width. On the front cover a negative start
            // margin of one width (-300 in the example) pushes the left half out of view, so the
            // right half shows.
            if (page.isFrontCover()) {
                setLayoutParams(containerParams);
                imageParams.width = containerParams.width * 2;
                imageParams.height = containerParams.height;
                imageParams.setMarginStart(-containerParams.width);
                imageParams.setMarginEnd(0);
                imageView.setLayoutParams(imageParams);
            } else if (page.isBackCover()) {
                // With zero margins the 600-wide image starts at the container's edge, so a back
                // cover shows the left half of the spread.
                setLayoutParams(containerParams);
                imageParams.width = containerParams.width * 2;
                imageParams.height = containerParams.height;
                imageParams.setMarginStart(0);
                imageParams.setMarginEnd(0);
                imageView.setLayoutParams(imageParams);
            } else if (page instanceof StdPage && page.isFirstPage()) {
                // In overlay mode the first standard page is shifted one page width to the right.
                // Its image is exactly the container size, so it shows the whole image.
                containerParams.setMarginStart(containerParams.width);
                setLayoutParams(containerParams);
                imageParams.width = containerParams.width;
                imageParams.height = containerParams.height;
                imageView.setLayoutParams(imageParams);
            } else if (page instanceof StdPage && !page.isFirstPage()) {
                setLayoutParams(containerParams);
                imageParams.width = containerParams.width;
                imageParams.height = containerParams.height;
                imageView.setLayoutParams(imageParams);
            } else {
                // Other page kinds get the container size, and the image keeps its existing layout
                // params.
                setLayoutParams(containerParams);
                imageView.setLayoutParams(imageParams);
            }

        } else {

            FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // In non-overlay mode the front cover and the first standard page show the right half
            // of a double-width image through a negative left margin. The back cover and other
            // standard pages show the left half through a negative right margin.
            if (page.isFrontCover() || page instanceof StdPage && page.isFirstPage()) {
                bgParams.width = (int) (scaledWidth * 2);
                bgParams.leftMargin = (int) -scaledWidth;
                bgParams.rightMargin = 0;
            } else if (page.isBackCover() || page instanceof StdPage && !page.isFirstPage()) {
                bgParams.width = (int) (scaledWidth * 2);
                bgParams.rightMargin = (int) -scaledWidth;
                bgParams.leftMargin = 0;
            } else {
                bgParams.width = (int) scaledWidth;
                bgParams.leftMargin = 0;
                bgParams.rightMargin = 0;
            }

            imageView.setLayoutParams(bgParams);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Arith.intValue(scaledWidth), Arith.intValue(scaledHeight)
            );
            // Moves the first standard page one page width to the right, to match the overlay
            // branch.
            if (page instanceof StdPage && page.isFirstPage()) {
                params.leftMargin = (int) scaledWidth;
            }
            setLayoutParams(params);
        }
    }

    public void setDisplayScale(double scale) {
        this.displayScale = scale;
    }

    /**
     * With a null background only the fields are stored and the current layout is kept.
     */
    public void setBackground(Background background, Page page) {
        this.background = background;
        this.page = page;
        if (background != null) {
            updateLayout();
        }
    }

    @Override
    public void recycle() {
        // Cancels any pending or finished Glide load bound to the ImageView.
        Glide.with(getContext()).clear(imageView);
    }
}

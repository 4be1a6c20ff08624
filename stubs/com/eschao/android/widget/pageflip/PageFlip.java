// Stands in for android-PageFlip: the flip state over two pages and its animation frames, without the OpenGL drawing;
// nothing here feeds it finger moves, so no flip starts.
package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PageFlip {
    private static final float STEP = 0.1f;
    private final List<Bitmap> unused = new ArrayList<>();
    private final Page left = new Page(true, unused), right = new Page(false, unused);
    private final boolean doublePages;
    private PageFlipState flipState = PageFlipState.END_WITH_RESTORE;
    private Page firstPage = right;
    private float progress;
    private boolean animating;

    public PageFlip(boolean doublePages) { this.doublePages = doublePages; }

    /**
     * The listener is dropped here, unlike android-PageFlip, which keeps it and asks it before a
     * flip may start.
     */
    public void setListener(OnPageFlipListener listener) {}

    public Page getFirstPage() { return doublePages ? firstPage : right; }

    public Page getSecondPage() { return firstPage == left ? right : left; }

    public PageFlipState getFlipState() { return flipState; }

    public boolean animating() { return animating; }

    /** One frame of a flip: while animating, the page moves a step towards its end. */
    public void drawFlipFrame() {
        if (!animating) return;
        boolean restore = flipState == PageFlipState.RESTORE_FLIP;
        progress += restore ? -STEP : STEP;
        if (progress <= 0 || progress >= 1) {
            animating = false;
            flipState = restore ? PageFlipState.END_WITH_RESTORE
                    : flipState == PageFlipState.FORWARD_FLIP ? PageFlipState.END_WITH_FORWARD : PageFlipState.END_WITH_BACKWARD;
        }
    }

    public void drawPageFrame() {}

    public void deleteUnusedTextures() {
        for (Bitmap b : unused) b.recycle();
        unused.clear();
    }
}

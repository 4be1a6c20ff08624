// Stands in for android-PageFlip: the flip state machine over two pages (finger down/move/up, animation frames), without the OpenGL drawing.
package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PageFlip {
    private static final float STEP = 0.1f;
    private final List<Bitmap> unused = new ArrayList<>();
    private final Page left = new Page(true, unused), right = new Page(false, unused);
    private final boolean doublePages;
    private OnPageFlipListener listener;
    private PageFlipState flipState = PageFlipState.END_WITH_RESTORE;
    private Page firstPage = right;
    private float downX, progress;
    private boolean animating;

    public PageFlip(boolean doublePages) { this.doublePages = doublePages; }

    public void setListener(OnPageFlipListener listener) { this.listener = listener; }

    public void onSurfaceChanged(int width, int height) {
        for (Page p : new Page[]{left, right}) {
            p.width = doublePages ? width / 2f : width;
            p.height = height;
        }
    }

    public Page getFirstPage() { return doublePages ? firstPage : right; }

    public Page getSecondPage() { return firstPage == left ? right : left; }

    public PageFlipState getFlipState() { return flipState; }

    public boolean animating() { return animating; }

    public void onFingerDown(float x, float y) {
        downX = x;
        progress = 0;
        firstPage = doublePages && x < left.width ? left : right;
        flipState = PageFlipState.BEGIN_FLIP;
    }

    public boolean onFingerMove(float x, float y) {
        if (flipState == PageFlipState.BEGIN_FLIP && listener != null && x != downX) {
            if (x < downX && listener.canFlipForward()) flipState = PageFlipState.FORWARD_FLIP;
            else if (x > downX && listener.canFlipBackward()) flipState = PageFlipState.BACKWARD_FLIP;
        }
        if (flipState != PageFlipState.FORWARD_FLIP && flipState != PageFlipState.BACKWARD_FLIP) return false;
        progress = Math.min(1, Math.abs(x - downX) / Math.max(1, right.width));
        return listener.onFingerMove(x, y);
    }

    public boolean onFingerUp(float x, float y) {
        if (flipState == PageFlipState.FORWARD_FLIP || flipState == PageFlipState.BACKWARD_FLIP) {
            if (progress < 0.5f) flipState = PageFlipState.RESTORE_FLIP;
            animating = true;
        }
        return listener != null && listener.onFingerUp(x, y);
    }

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

// Stands in for android-PageFlip's page: its size, side and its front, back and revealed textures (bitmap copies, no OpenGL).
package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

import java.util.List;

public class Page {
    private final boolean left;
    private final List<Bitmap> unused;
    float width, height;
    Bitmap first, second, back;

    Page(boolean left, List<Bitmap> unused) {
        this.left = left;
        this.unused = unused;
    }

    public float width() { return width; }

    public float height() { return height; }

    public boolean isLeftPage() { return left; }

    public boolean isFirstTextureSet() { return first != null; }

    public boolean isSecondTextureSet() { return second != null; }

    public boolean isBackTextureSet() { return back != null; }

    public void setFirstTexture(Bitmap b) { first = replace(first, b); }

    public void setSecondTexture(Bitmap b) { second = replace(second, b); }

    public void setBackTexture(Bitmap b) { back = replace(back, b); }

    public void setFirstTextureWithSecond() {
        first = replace(first, null);
        first = second;
        second = null;
    }

    public void setSecondTextureWithFirst() {
        second = replace(second, null);
        second = first;
        first = null;
    }

    public void swapTexturesWithPage(Page page) {
        Bitmap t = first;
        first = page.second != null ? page.second : page.first;
        page.first = t;
        page.second = replace(page.second, null);
        back = replace(back, null);
    }

    private Bitmap replace(Bitmap old, Bitmap texture) {
        if (old != null) unused.add(old);
        return texture == null ? null : texture.copy(Bitmap.Config.ARGB_8888, false);
    }
}

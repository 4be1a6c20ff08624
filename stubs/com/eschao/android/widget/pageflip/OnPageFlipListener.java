// Stands in for android-PageFlip's listener: asked whether a flip may start and told of finger moves.
package com.eschao.android.widget.pageflip;

public interface OnPageFlipListener {
    boolean canFlipForward();

    boolean canFlipBackward();

    boolean onFingerMove(float x, float y);

    boolean onFingerUp(float x, float y);
}

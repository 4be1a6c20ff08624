/*
 * Maps each OverFlipMode to its OverFlipper; only the glow variant receives the BookView.
 */
package com.jalvatro.sdk.ui.album.book

object OverFlipperFactory {
    internal fun create(v: BookView, mode: OverFlipMode): OverFlipper = when (mode) {
        OverFlipMode.GLOW -> GlowOverFlipper(v)
        OverFlipMode.RUBBER_BAND -> RubberBandOverFlipper()
    }
}

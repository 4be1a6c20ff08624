package com.jalvatro.sdk.ui.album.book

/**
 * Style of the over-fold shadow
 */
enum class OverFlipMode {
    /**
     * The shadow is in the shape of a glow.
     */
    GLOW,

    /**
     * OverFlipperFactory builds a RubberBandOverFlipper for this mode.
     */
    RUBBER_BAND
}

package com.jalvatro.sdk.genimage

/**
 * Horizontal placement of each text line inside its target rectangle.
 */
internal enum class TextAlignment {
    Start, End, Center
}

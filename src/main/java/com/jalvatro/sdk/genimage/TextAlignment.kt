/*
 * Horizontal placement of each text line within its target rectangle.
 */
package com.jalvatro.sdk.genimage

enum class TextAlignment {
    Start, End, Center
}

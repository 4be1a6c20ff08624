/*
 * Contract for an over-flip effect: compute from flip distance and bounds, draw, and end.
 */
package com.jalvatro.sdk.ui.album.book

import android.graphics.Canvas

interface OverFlipper {
    var totalOverFlip: Float
    fun calculate(flipDistance: Float, minFlipDistance: Float, maxFlipDistance: Float): Float
    fun draw(c: Canvas): Boolean
    fun overFlipEnded()
}

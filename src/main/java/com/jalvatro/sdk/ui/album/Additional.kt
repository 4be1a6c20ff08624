/*
 * Geometry and unit helpers for the album views. Extension functions convert, scale, move and
 * recenter RectF and Rect objects in place, and measure distances and angles between PointF
 * values. Line slope and intercept helpers are included, along with sp/dp conversions that read a
 * Context's display metrics.
 */
package com.jalvatro.sdk.ui.album

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue

/**
 * toInt truncates each edge toward zero, so an edge at 10.9 becomes 10 instead of 11.
 */
fun android.graphics.RectF.toRect() = android.graphics.Rect(
    left.toInt(),
    top.toInt(),
    right.toInt(),
    bottom.toInt()
)

// return scaled pixels
fun Context.sp(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    value,
    resources.displayMetrics
)

// return screen density adapting pixels
fun Context.dp(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    resources.displayMetrics
)

/**
 * Linear interpolation: fraction 0 gives this point, 1 gives toPointF and 0.5 the midpoint. For
 * example, (0,0) toward (10,20) at 0.25 gives (2.5,5).
 */
fun PointF.fraction(fraction: Float, toPointF: PointF) = PointF(
            x + (toPointF.x - x) * fraction,
    y + (toPointF.y - y) * fraction
)

fun PointF.lengthTo(point: PointF): Double {
    val x2 = this.x - point.x
    val y2 = this.y - point.y
    return Math.sqrt(Math.pow(x2.toDouble(), 2.0) + Math.pow(y2.toDouble(), 2.0));
}

fun PointF.degreeOf(p1: PointF, p2: PointF): Double {
    // calculate angle at this point between p1 and p2
    val p3Len = lengthTo(p2)
    // Law of cosines: for this (0,0), p1 (1,0) and p2 (0,1), both sides have length 1 and p5Len is
    // 2. That gives cos 0, or 90 degrees. If p1 or p2 equals this point, the divisor is 0 and the
    // result is NaN.
    val p4Len = lengthTo(p1)
    val p5Len = Math.pow(p1.lengthTo(p2), 2.0)

    val cos = (Math.pow(p4Len, 2.0) + Math.pow(p3Len, 2.0) - p5Len)/(2 * p4Len * p3Len)
    val agree = Math.acos(cos)

    return Math.toDegrees(agree)
}

fun PointF.degreeOf(another: PointF): Double {
    // calculate degree of another -> this, measured from the Y axis
    val x2 = x - another.x
    val y2 = y - another.y
    // atan2(x, y) is used with its arguments swapped, which measures the angle from the Y axis.
    // For this (1,0) and another (0,0), it gives 90. Results range from -180 to 180.
    return Math.toDegrees(Math.atan2(x2.toDouble(), y2.toDouble()))
}

fun PointF.move(x: Float, y: Float) {
    // Subtracts rather than adds, so move(5f, 5f) shifts the point 5 left and 5 up.
    this.x -= x
    this.y -= y
}

fun RectF.scale(scale: Float) {
    // make scaled rect center with original rect
    val nextWidth = width() * scale
    val nextHeight= height() * scale
    // Width 100 at scale 0.5 becomes 50, and the offset of 25 moves left inward by 25. This keeps
    // the center fixed.
    val offsetX = (width() - nextWidth) * 0.5f
    val offsetY = (height() - nextHeight) * 0.5f
    left += offsetX
    top += offsetY
    right = left + nextWidth
    bottom = top + nextHeight
}

fun Rect.scale(scale: Float) {
    // make scaled rect center with original rect
    val nextWidth = width() * scale
    val nextHeight= height() * scale
    val offsetX = (width() - nextWidth) * 0.5f
    val offsetY = (height() - nextHeight) * 0.5f
    // Offsets and sizes are truncated to Int separately, so the center can drift by one pixel.
    left += offsetX.toInt()
    top += offsetY.toInt()
    right = left + nextWidth.toInt()
    bottom = top + nextHeight.toInt()
}

fun RectF.toPoints(): FloatArray = floatArrayOf(left, top, right, bottom)

fun RectF.moveToZeroPoint() {
    val width = width()
    val height = height()
    left = 0f
    top = 0f
    right = width
    bottom = height
}

/**
 * Slope of the line through p1 and p2. Equal x values divide by zero and give infinity or NaN.
 */
fun factor(p1: PointF, p2: PointF): Float = (p1.y - p2.y)/(p1.x - p2.x)

/**
 * Intercept b of y = factor * x + b through this point, used with factor.
 */
fun PointF.formulaOffset(factor: Float): Float = y - factor * x

fun RectF.setCenter(x: Float, y: Float) {
    // Shifts all four edges by the same amount, so the rect keeps its size while its center moves
    // to (x, y).
    val offsetX = centerX() - x
    val offsetY = centerY() - y
    left -= offsetX
    right -= offsetX
    top -= offsetY
    bottom -= offsetY
}

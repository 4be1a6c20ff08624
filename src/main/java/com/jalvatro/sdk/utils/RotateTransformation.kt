/*
 * Glide bitmap transformation that rotates each bitmap by a fixed angle using a Matrix. The
 * requested output size and the bitmap pool are ignored.
 */
package com.jalvatro.sdk.utils

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RotateTransformation(private val rotationAngle: Float) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val matrix = Matrix().apply { postRotate(rotationAngle) }

        // Filtering is on. For angles that are not multiples of 90, createBitmap enlarges the
        // result to the rotated bounds.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }
}

/*
 * Glide transformation that rotates the source bitmap by rotation degrees, cuts out a rectangle
 * given as fractions of the rotated bitmap's width and height, and scales that piece to the
 * requested output size. The four crop fractions are measured against the rotated size, not the
 * original one.
 */
package com.jalvatro.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.roundToInt

class JalvatroTransformation(
    private val rotation: Float,
    private val cropLPercent: Float,
    private val cropTPercent: Float,
    private val cropWPercent: Float,
    private val cropHPercent: Float
) : BitmapTransformation() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        // A rotation that is not a multiple of 90 degrees makes createBitmap return the rotated
        // bounding box, so rotatedImage can be larger than the source.
        matrix.postRotate(rotation)
        val rotatedImage = Bitmap.createBitmap(
            toTransform,
            0,
            0,
            toTransform.width,
            toTransform.height,
            matrix,
            false
        )

        matrix.reset()
        // Shifting by the left and top fractions moves the crop origin to the canvas corner.
        // Example: a rotated 1000x800 bitmap with fractions 0.1, 0.25, 0.5, 0.5 gives a shift of
        // -100, -200 and a 500x400 canvas that keeps pixels x 100..600, y 200..600.
        matrix.postTranslate(
            -rotatedImage.width * cropLPercent,
            -rotatedImage.height * cropTPercent
        )

        val croppedImage = Bitmap.createBitmap(
            (rotatedImage.width * cropWPercent).roundToInt(),
            (rotatedImage.height * cropHPercent).roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        Canvas(croppedImage).drawBitmap(rotatedImage, matrix, paint)
        return Bitmap.createScaledBitmap(croppedImage, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}

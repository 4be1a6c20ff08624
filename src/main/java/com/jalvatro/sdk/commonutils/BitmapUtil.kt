/*
 * Reads image sizes and EXIF rotation from files, writes bitmaps to files, and draws one line of
 * text into a bitmap.
 */
package com.jalvatro.sdk.commonutils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.media.ExifInterface
import java.io.File

object BitmapUtil {

    /** Pixel size of the image file, read from its header without decoding it. */
    fun getSize(path: String): SizeF {
        // Only the header is read, so no pixel memory is allocated. If the file cannot be decoded,
        // the size comes back as -1 by -1 instead of an exception.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return SizeF(options.outWidth.toFloat(), options.outHeight.toFloat())
    }

    /** Clockwise rotation in degrees that the file's EXIF orientation asks for; 0 when it has none. */
    fun getEXIFRotation(path: String): Double = getRotateDegree(path).toDouble()

    fun getRotateDegree(path: String): Int = try {
        // Mirrored orientations and a missing tag both map to 0. Any failure to read the file also
        // gives 0, through the catch below.
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    fun saveBitmap(path: String, bitmap: Bitmap) {
        File(path).ensureParentDir().outputStream().use {
            // The format follows the extension: a.png is saved as PNG, and every other name, such
            // as b.webp, is saved as JPEG. PNG ignores the quality of 100.
            bitmap.compress(if (path.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /** One line of text drawn with the paint on a transparent bitmap of the given width. */
    fun textToBitmap(text: String, paint: Paint, width: Int): Bitmap {
        val metrics = paint.fontMetricsInt
        // Ascent is negative, so the height is descent minus ascent: an ascent of -30 and a
        // descent of 8 give 38 pixels, with the baseline at y 30. Both sides are kept at least 1,
        // because a zero-size bitmap cannot be created.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(metrics.descent - metrics.ascent, 1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent.toFloat(), paint)
        return bitmap
    }
}

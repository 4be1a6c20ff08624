/*
 * Loads a drawable by resource id or from an image file path. The path form returns null when the
 * file cannot be decoded.
 */
package com.jalvatro.sdk.commonutils

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat

object ResourceUtils {
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getDrawable(path: String): Drawable? = Drawable.createFromPath(path)
}

/*
 * Stateless helpers. Only getColorFromR reaches the running App instance; the others use the
 * context they are given.
 */
package com.jalvatro.app.utils

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import com.jalvatro.app.App
import com.jalvatro.app.Constants

/**
 * Small helpers of the older app screens: the app's shared preferences (Constants.SHARE_PRE_NAME),
 * the installed version name and resource lookups.
 */
object Utils {

    fun saveStringPreference(context: Context, key: String, value: String) {
        // apply returns before the disk write, and a later read of the same file already sees the
        // value.
        context.getSharedPreferences(Constants.SHARE_PRE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply()
    }

    /**
     * The versionName of this package as installed, e.g. "2.3.0".
     */
    fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Resolved against the running application, for callers without a context at hand.
     */
    fun getColorFromR(@ColorRes colorRes: Int): Int = ContextCompat.getColor(App.getInstance(), colorRes)

    /**
     * A thin wrapper of Context.getString, without format arguments.
     */
    fun getStringFromR(context: Context, @StringRes stringRes: Int): String = context.getString(stringRes)
}

/*
 * Small Kotlin extensions for toasts, date formatting, hiding the soft keyboard, copying assets
 * and error text. The toast and date helpers also have Java-named forms.
 */
package com.jalvatro.sdk.commonutils.ext

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context?.toast(message: String) {
    // A null context shows nothing instead of throwing.
    this?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

@JvmName("toastWith")
fun toast(context: Context?, message: String) = context.toast(message)

/**
 * Makes a new formatter on every call, in the device locale. SimpleDateFormat keeps state and
 * cannot be shared between threads.
 */
fun Date.asPattern(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

@JvmName("asPatternOf")
fun asPattern(date: Date, pattern: String): String = date.asPattern(pattern)

fun hideSoftKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.copyAsset(assetName: String, target: File) {
    target.parentFile?.mkdirs()
    // Overwrites any existing target file, and both streams are closed even if the copy fails.
    assets.open(assetName).use { input -> target.outputStream().use { input.copyTo(it) } }
}

/**
 * Returns the class name, such as IllegalStateException, when the throwable has no message.
 */
fun Throwable.msg(): String = message ?: javaClass.simpleName

// The support library of 28 has no Fragment.requireView().
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

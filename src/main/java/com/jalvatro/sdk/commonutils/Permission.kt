/*
 * Checks and requests Android runtime permissions from an Activity under one request code.
 * grantIfNeeded checks first and asks only when something is missing, and isGrantSuccess reads the
 * arrays that the result callback delivers.
 */
package com.jalvatro.sdk.commonutils

import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

val Activity.REQUEST_PERMISSION_CODE
    get() = 0x7fff

fun Activity.isGranted(permissions: Array<String>): Boolean {
    return permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
}

fun Activity.grant(permissions: Array<String>) {
    ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE)
}

/**
 * Returns the state from before the request, so true means no request was made; an empty array
 * counts as granted.
 */
fun Activity.grantIfNeeded(permissions: Array<String>): Boolean {
    val isGranted = isGranted(permissions)
    if(!isGranted)
        grant(permissions)

    return isGranted
}

fun Activity.isGrantSuccess(requestPermissions: Array<String>, permissions: Array<String>, grantResults: IntArray): Boolean {
    // Expects every requested permission to appear in permissions; a missing one counts as
    // not granted.
    return requestPermissions.none { grantResults.getOrNull(permissions.indexOf(it)) != PackageManager.PERMISSION_GRANTED }
}

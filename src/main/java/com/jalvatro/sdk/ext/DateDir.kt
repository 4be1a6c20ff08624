package com.jalvatro.sdk.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's folder name for produced files, e.g. "20181224", the per-day folder the editor and the
 * print task write under the external cache.
 */
fun getDateDirName(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

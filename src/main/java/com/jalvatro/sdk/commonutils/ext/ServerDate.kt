package com.jalvatro.sdk.commonutils.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses a server time such as "2018-07-01T12:30:00.000+0800".
 */
fun dateFromJalvatroServer(date: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(date)

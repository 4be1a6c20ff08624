/*
 * Analytics helpers: fabricLogEvent hands a custom event to the shared Answers instance, and
 * sdk_pagevc_print_init logs a named Amplitude event whose only property, auto_layout, carries the
 * flag.
 */
package com.jalvatro.sdk.ext

import com.amplitude.api.AmplitudeClient
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import org.json.JSONObject

/**
 * Analytics events of the older editor: Fabric Answers custom events and the print button's
 * Amplitude event (whether the pages were laid out automatically).
 */
fun fabricLogEvent(event: CustomEvent) = Answers.getInstance().logCustom(event)

fun AmplitudeClient.sdk_pagevc_print_init(isAutoLayout: Boolean) =
        logEvent("sdk-pagevc-print-init", JSONObject().put("auto_layout", isAutoLayout))

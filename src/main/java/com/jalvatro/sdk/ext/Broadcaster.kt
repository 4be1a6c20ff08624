/*
 * Context helpers that announce editor events to the host app. The book closed and book opened
 * events go through Broadcaster. The save and need-login intents are built here, and the save
 * intent carries the given Bundle's extras, or none when it is null.
 */
package com.jalvatro.sdk.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalvatro.sdk.Broadcaster

/**
 * Editor notifications to the host app, sent as broadcasts (see Broadcaster for the actions).
 */
fun broadcastBookClosed(context: Context) = Broadcaster.sendBookClosed(context)

fun Context.broadcastBookOpened() = Broadcaster.sendBookOpened(this)

fun Context.broadcastBookSaved(data: Bundle?) =
        sendBroadcast(Intent("com.jalvatro.sdk.notification.save").apply { data?.let { putExtras(it) } })

fun Context.broadcastNeedLogin() = sendBroadcast(Intent("com.jalvatro.sdk.notification.needlogin"))

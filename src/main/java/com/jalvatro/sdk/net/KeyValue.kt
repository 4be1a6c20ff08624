package com.jalvatro.sdk.net

/**
 * One parameter of a NetRequest.
 */
data class KeyValue<out K, out V>(val key: K, val value: V)

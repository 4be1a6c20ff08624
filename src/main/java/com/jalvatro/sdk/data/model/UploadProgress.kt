/*
 * Pairs an upload's string key with its progress as a Double.
 */
package com.jalvatro.sdk.data.model

data class UploadProgress (
        val key: String,
        val progress: Double)

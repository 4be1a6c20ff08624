/*
 * Holds an upload's failure reason with its local and remote strings.
 */
package com.jalvatro.sdk.data.model

data class RetryUpload(
    val failReason: String,
    val local: String,
    val remote: String
)

/*
 * Immutable set of six Int counts, compared field by field by data-class equality.
 */
package com.jalvatro.sdk.data.model

data class NotificationUnReadSummary (
        val like: Int,
        val comment: Int,
        val follow: Int,
        val friends: Int,
        val message: Int,
        val systemMessage: Int
)

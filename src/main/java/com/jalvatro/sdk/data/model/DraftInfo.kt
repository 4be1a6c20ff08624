/*
 * Immutable draft summary whose data-class equality compares all four fields, including the Date.
 */
package com.jalvatro.sdk.data.model

import java.util.Date

data class DraftInfo(
        val id: Long,
        val title: String,
        val createdDate: Date,
        val thumbnail: String
)

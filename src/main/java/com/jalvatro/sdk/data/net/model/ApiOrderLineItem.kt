/*
 * Holds one order line item read from JSON. With no @SerializedName, each snake_case property name
 * must itself match its payload key, and only comment is nullable.
 */
package com.jalvatro.sdk.data.net.model

data class ApiOrderLineItem(
        val status: String,
        val comment: String?,
        val manufacture: String,
        val orders_coverpage_url: String,

        val line_item_quantity: Int,
        val line_item_price: Float,
        val book_title: String,
        val book_type: String,
        val line_item_currency: String
)

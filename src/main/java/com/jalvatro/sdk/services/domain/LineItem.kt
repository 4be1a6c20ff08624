/*
 * Immutable order line with all-nullable fields; its generated equality compares the bookpage_url
 * array by reference.
 */
package com.jalvatro.sdk.services.domain

data class LineItem(val product: String?,
                    val variant_id: Int?,
                    val quantity: Int?,
                    val orderscoverpage_url: String?,
                    val cover_thumb_url: String?,
                    val bookpage_url: Array<String>?,
                    val album_uuid: String?
)

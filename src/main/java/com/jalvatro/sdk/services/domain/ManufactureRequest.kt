/*
 * Immutable record of a manufacturer API exchange: variant ids, request and response text, and
 * send time.
 */
package com.jalvatro.sdk.services.domain

data class ManufactureRequest(val result: String?,
                              val variant_ids: Array<Int>?,
                              val manufacturer_api_request: String?,
                              val manufacturer_api_response: String?,
                              val sent_at: String?)

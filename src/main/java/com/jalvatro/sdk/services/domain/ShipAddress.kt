/*
 * Immutable shipping address whose fields are all nullable, so partly filled addresses can be
 * built or parsed.
 */
package com.jalvatro.sdk.services.domain

data class ShipAddress(
    val firstname: String?,
    val lastname: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state_id: Int?,
    val country_id: Int?,
    val zipcode: String?,
    val state_name: String?,
    val country_name: String?,
    val country_iso_code: String?,
    val phone: String?,
)

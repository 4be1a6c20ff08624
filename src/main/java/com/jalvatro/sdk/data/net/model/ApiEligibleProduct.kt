/*
 * Holds only the product id, read from the JSON key id.
 */
package com.jalvatro.sdk.data.net.model

import com.google.gson.annotations.SerializedName

data class ApiEligibleProduct(
        @SerializedName("id")
        val id: Long)

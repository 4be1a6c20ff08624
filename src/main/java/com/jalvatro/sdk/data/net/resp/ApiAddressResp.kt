/*
 * Four address parts are non-null strings and only zipcode may be null; every property is var, so
 * callers can change them after parsing.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

data class ApiAddressResp(
    @SerializedName("address1")
    var address1: String,

    @SerializedName("address2")
    var address2: String,

    @SerializedName("city")
    var city: String,

    @SerializedName("state")
    var state: String,

    @SerializedName("zipcode")
    var zipcode: String?

)

/*
 * Base of these response classes, holding status fields that Gson fills by JSON key; any key
 * missing from the JSON leaves its field null.
 */
package com.jalvatro.sdk.data.net.resp

import com.google.gson.annotations.SerializedName

open class ApiResp {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("result")
    var result: String? = null
    /**
     * Read from the JSON key "error", even though the property is named errorCode.
     */
    @SerializedName("error")
    var errorCode: Int? = null
    @SerializedName("message")
    var message: String? = null
}

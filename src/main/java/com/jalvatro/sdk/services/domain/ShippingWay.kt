/*
 * Gson fills the three lateinit properties from the reply. One the reply lacks stays unset, and
 * reading it throws UninitializedPropertyAccessException; cost stays the server's text.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One shipping option of a postage reply: its method code, display name and cost.
 */
class ShippingWay {
    @Expose
    @SerializedName("method")
    lateinit var method: String

    @Expose
    @SerializedName("name")
    lateinit var name: String

    @Expose
    @SerializedName("cost")
    lateinit var cost: String
}

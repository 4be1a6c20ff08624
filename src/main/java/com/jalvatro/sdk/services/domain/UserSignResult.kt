/*
 * Holds a user account response that Gson fills from the JSON keys named by @SerializedName; every
 * property has @Expose, so none is skipped under expose-only Gson.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserSignResult {
    @SerializedName("avatar")
    @Expose
    var avatarUrl: String? = null
        /**
         * Gson writes backing fields directly, so private setters still let parsing fill them.
         */
        private set
    @SerializedName("error_code")
    @Expose
    var errorCode: String? = null
        private set
    @SerializedName("cellphone")
    @Expose
    var cellphone: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
        private set
    @SerializedName("authentication_token")
    @Expose
    var authenticationToken: String? = null
        private set
    @SerializedName("code")
    @Expose
    var code: String? = null
        private set
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set
    /**
     * Stays false when the key is absent, whereas isBindPhone stays null.
     */
    @SerializedName("referral_used")
    @Expose
    var isReferralUsed: Boolean = false
        private set
    @SerializedName("is_bind_phone")
    @Expose
    var isBindPhone: Boolean? = null
    @SerializedName("referral_code")
    @Expose
    var referralCode: String? = null
        private set
}

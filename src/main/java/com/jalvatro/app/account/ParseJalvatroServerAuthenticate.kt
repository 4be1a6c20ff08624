/*
 * Turns AccountGeneral's sign-up and sign-in calls into blocking Retrofit requests. Each builds a
 * UserSign with the SDK's app key, the email or phone, and the password, and token() runs the call
 * and returns the authentication token or throws.
 */
package com.jalvatro.app.account

import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.services.ServiceInterface
import com.jalvatro.sdk.services.domain.UserSign
import com.jalvatro.sdk.services.domain.UserSignResult
import retrofit2.Call

/**
 * The ServerAuthenticate of AccountGeneral: signs in and up through the SDK's REST service
 * (ServiceInterface of JalvatroSDK.restAPI), synchronously, so it must not run on the main
 * thread. The name and the token type are not sent (UserSign has no field for them).
 */
class ParseJalvatroServerAuthenticate : ServerAuthenticate {

    /**
     * Built on first use, so JalvatroSDK must be initialised before the first sign-in or sign-up.
     */
    private val service: ServiceInterface by lazy {
        JalvatroSDK.getInstance().restAPI.service(ServiceInterface::class.java)
    }

    override fun userSignUp(name: String, email: String, pass: String, authType: String): String {
        val userSign = UserSign().apply {
            setApiKey(JalvatroSDK.getInstance().sdkConfig.appConfig().appKey())
            setEmail(email)
            setPassword(pass)
        }
        return token(service.userSignUpByEmail(userSign))
    }

    override fun userSignIn(user: String, pass: String, authType: String): String {
        val userSign = UserSign().apply {
            setApiKey(JalvatroSDK.getInstance().sdkConfig.appConfig().appKey())
            // A user name with an "@" is an email, any other a phone number.
            if (user.contains("@")) setEmail(user) else setCellphone(user)
            setPassword(pass)
        }
        return token(service.userSignIn(userSign))
    }

    private fun token(call: Call<UserSignResult>): String {
        val response = call.execute()
        // Retrofit gives a null body for a non-2xx reply, so a 401 ends in "sign-in failed: HTTP
        // 401". A body without a token throws its own message, or the HTTP line if it has none.
        // Network errors from execute propagate unchanged.
        val result = response.body()
        return result?.authenticationToken
                ?: throw Exception(result?.message ?: "sign-in failed: HTTP ${response.code()}")
    }
}

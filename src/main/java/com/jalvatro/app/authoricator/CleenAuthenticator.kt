package com.jalvatro.app.authoricator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.jalvatro.app.AppIntents

class CleenAuthenticator(val context: Context) : AbstractAccountAuthenticator(context) {
    companion object {
        private val SINGNED_IN_TOKEN = "Cleen"

        /**
         * The names the older account code (AccountUtil) uses for what this authenticator and
         * CleenAccountManager handle: the token type of a signed-in user, the addAccount option
         * that opens the register screen instead of login, the result flag of a completed
         * sign-up and the user data key of the user's name (phone or email).
         */
        const val AUTH_TOKEN_TYPE_LOGIN = "Jalvatro"
        const val ARG_IS_ADDING_NEW_ACCOUNT = "options.register"
        const val ACTION_TYPE_SIGN_UP = "action.sign_up"
        const val USER_DATA_EMAIL = "cleen user's cellphone"
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle {
        TODO("not implemented")
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?,
                                   account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        TODO("not implemented")
    }

    /**
     * Never returns a token directly; with a response it asks the caller to open the login screen,
     * otherwise the bundle is empty.
     */
    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account, authTokenType: String, options: Bundle): Bundle = Bundle().apply {
        if (response != null) {
            putParcelable(AccountManager.KEY_INTENT, AppIntents.activityLogin(context, response))
        }
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?): Bundle {
        TODO("not implemented")
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        TODO("not implemented")
    }

    /**
     * The "options.register" flag set by startRegister picks the register screen; otherwise login
     * needs the response to report back. Either screen reports back through the response.
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String, authTokenType: String?, requiredFeatures: Array<out String>?, options: Bundle): Bundle {
        val isRegister = options.getBoolean("options.register", false)
        return Bundle().apply {
            if (isRegister) {
                putParcelable(AccountManager.KEY_INTENT, AppIntents.activityRegister(context)
                        .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response))
            } else if (response != null) {
                putParcelable(AccountManager.KEY_INTENT, AppIntents.activityLogin(context, response))
            }
        }
    }

    /**
     * The same label is returned for every token type.
     */
    override fun getAuthTokenLabel(authTokenType: String): String {
        return SINGNED_IN_TOKEN
    }

}

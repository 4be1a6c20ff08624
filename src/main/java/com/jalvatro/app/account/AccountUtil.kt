/*
 * Wraps the Android AccountManager for one account type, keeping either a placeholder account
 * named DEFAULT_NAME or one signed-in account that stores its login token and email. Sign-in state
 * is not stored: any account of the type whose name is not DEFAULT_NAME counts as signed in.
 * Saving and removing both clear every account of the type first, then add one back explicitly, so
 * these paths never leave the two kinds side by side. Account removal waits briefly on a latch
 * while its callbacks run on a process-wide HandlerThread, so the wait does not depend on the
 * caller's looper.
 */
package com.jalvatro.app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.jalvatro.app.Constants
import com.jalvatro.app.authoricator.CleenAuthenticator as JalvatroAuthenticator
import com.jalvatro.app.utils.Utils
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AccountUtil(private val context: Context) {
    /**
     * Placeholder account named DEFAULT_NAME, re-added whenever no signed-in account should
     * remain.
     */
    private val account: Account
    private val accountManager: AccountManager
    /**
     * Runs account-removal callbacks on the shared callback thread instead of the caller's thread.
     */
    private val handler: Handler

    interface AccountUtilCallback<T> {
        fun run(result: T);
    }

    init {
        this.account = Account(DEFAULT_NAME, AccountGeneral.ACCOUNT_TYPE)
        this.accountManager = AccountManager.get(context)
        this.handler = createCallbackHandler();
    }

    /**
     * Starts the authenticator's add-account flow for the login token type; callback receives the
     * resulting bundle on handler.
     */
    fun signInAccount(activity: Activity, callback: AccountManagerCallback<Bundle>, handler: Handler?) {
        accountManager.addAccount(AccountGeneral.ACCOUNT_TYPE,
                JalvatroAuthenticator.AUTH_TOKEN_TYPE_LOGIN,
                null,
                null,
                activity,
                callback,
                handler)
    }

    fun signUpAccount(activity: Activity, callback: AccountUtilCallback<Boolean>, handler: Handler?) {

        val options = Bundle()
        // Flags the request as a new-account sign-up; callback then gets the ACTION_TYPE_SIGN_UP
        // value from the result, or false when the bundle lacks it.
        options.putBoolean(JalvatroAuthenticator.ARG_IS_ADDING_NEW_ACCOUNT, true)
        accountManager.addAccount(AccountGeneral.ACCOUNT_TYPE,
                JalvatroAuthenticator.AUTH_TOKEN_TYPE_LOGIN,
                null,
                options,
                activity,
                AccountManagerCallback<Bundle> { future ->
                    try {
                        val bundle = future.result
                        val signedUp = bundle.getBoolean(JalvatroAuthenticator.ACTION_TYPE_SIGN_UP, false)
                        callback.run(signedUp)
                    } catch (e: OperationCanceledException) {
                        Log.d(tag, "Sign up failure", e)
                    } catch (e: IOException) {
                        Log.d(tag, "Sign up failure", e)
                    } catch (e: AuthenticatorException) {
                        Log.d(tag, "Sign up failure", e)
                    }
                },
                handler)
    }

    fun getAccount(): Account {
        createSyncAccountIfNecessary()
        // Returns the first account of the type, which may be the placeholder or the signed-in
        // one.
        return accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE)[0]
    }

    fun getJalvatroAccount(): Account? {
        for (account in accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE)) {
            // The name check ignores case, so an account named "sync" also counts as the
            // placeholder.
            if (!account.name.equals(DEFAULT_NAME, ignoreCase = true)) {
                return account
            }
        }
        return null
    }

    val isSignedIn: Boolean
        get() = getJalvatroAccount() != null

    fun peekLoginAuthToken(): String? {

        var authToken: String? = null
        if (isSignedIn) {
            // Reads only a cached token without prompting; the result is null when signed out or
            // when no token is cached.
            authToken = accountManager.peekAuthToken(getJalvatroAccount(), JalvatroAuthenticator.AUTH_TOKEN_TYPE_LOGIN)
        }
        return authToken
    }

    fun saveJalvatroAccount(jalvatroAccount: JalvatroAccount): Account? {
        clearAccounts()
        val username = jalvatroAccount.username
        val account = Account(username, AccountGeneral.ACCOUNT_TYPE)
        // If adding fails, for example because the account already exists, no token or user data
        // is stored and null is returned.
        val result = accountManager.addAccountExplicitly(account, null, null)
        if (result) {
            accountManager.setAuthToken(account, JalvatroAuthenticator.AUTH_TOKEN_TYPE_LOGIN, jalvatroAccount.token)
            accountManager.setUserData(account, JalvatroAuthenticator.USER_DATA_EMAIL, jalvatroAccount.username)
            return account
        }
        return null
    }

    fun removeJalvatroAccount() {
        clearAccounts()
        // Re-adding the placeholder keeps a sync account present while isSignedIn becomes false.
        accountManager.addAccountExplicitly(account, null, null)
    }

    fun createSyncAccountIfNecessary() {
        val accounts = accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE)
        if (accounts == null || accounts.isEmpty()) {
            accountManager.addAccountExplicitly(account, null, null)
        }
    }

    /**
     * Mark that the user needs to sign in again.
     */
    fun markReSignInNeeded() {
        // Drop the signed-in account and fall back to the default sync account.
        removeJalvatroAccount()
        // Tell any interested receiver that authentication is needed.
        val tooltipIntent = Intent()
        tooltipIntent.action = AccountUtil.NEED_AUTHENTICATION
        context.sendBroadcast(tooltipIntent)
    }

    private fun createCallbackHandler(): Handler {
        return Handler(callbackThread.looper)
    }

    private fun clearAccounts() {
        // Clearing also blanks the stored user avatar preference.
        Utils.saveStringPreference(context, Constants.USER_AVATAR, "")
        val accounts = accountManager.getAccountsByType(AccountGeneral.ACCOUNT_TYPE)
        for (account in accounts) {
            removeAccount(account)
        }
    }

    private fun removeAccount(account: Account) {
        val removeSignal = CountDownLatch(1)
        accountManager.removeAccount(account, { future -> removeSignal.countDown() }, handler)
        try {
            // Waits at most 300 ms per account, then moves on even if removal is unconfirmed; the
            // callback runs on the callback thread, so a blocked caller thread cannot hold up
            // countDown.
            removeSignal.await(300, TimeUnit.MILLISECONDS)
        } catch (err: InterruptedException) {
            Log.d(tag, "Error removing account", err)
        }

    }

    companion object {

        val DEFAULT_NAME = "Sync"

        internal val tag = AccountUtil::class.java.simpleName

        // One callback thread is shared by every instance for the life of the process.
        private val callbackThread: HandlerThread by lazy {
            // Started lazily when the first instance builds its handler, and never quit.
            val thread = HandlerThread("Account Manager")
            thread.start()
            thread
        }
        val NEED_AUTHENTICATION = "NEED_AUTHENTICATION"

        /**
         * An AccountUtil over the account manager of context (SettingsFragment); it keeps no state
         * of its own besides its callback handler on the shared callback thread.
         */
        fun getInstance(context: Context) = AccountUtil(context)
    }


}

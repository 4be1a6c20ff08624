/*
 * Keeps a single system account of the app's type as the signed-in user and mirrors it into a
 * LiveData for the UI. login stores the user's id, avatar and cellphone as account user data, plus
 * a token, and loginUser rebuilds a CleenUser from them. When no account or token exists, callers
 * get the fixed placeholder user with id -1. The interactive flows start the authenticator's
 * addAccount and, once finished, post the rebuilt user; logout invalidates the token, removes the
 * account and posts the placeholder. Callbacks run on a private background thread, so those
 * updates use postValue.
 */
package com.jalvatro.app.authoricator

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.logout
import com.jalvatro.sdk.data.model.CleenUser
import timber.log.Timber

class CleenAccountManager(private val accountManager: AccountManager) {
    companion object {
        val fakeCleenUser: CleenUser
            get() {
                return fakeUser
            }

        /**
         * Returned by cleenUserForUI whenever no account or token is stored; its id is -1.
         */
        private val fakeUser = CleenUser(-1, "未登录", "Fake Token", null, null)
    }

    val currentUser = MutableLiveData<CleenUser>()

    private val handler: Handler

    init {
        // Sets the value directly, so the constructor must run on the main thread, as LiveData
        // requires for setValue.
        currentUser.value = cleenUserForUI
        // Every account callback below is delivered on this thread's looper, never on the caller's
        // thread.
        val handlerThread = HandlerThread("Cleen Account Manager")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    fun login(user: CleenUser) {
        // Only one account is kept, so if any account of this type exists, the new user is ignored
        // rather than replacing it.
        if (findAccount() != null) return
        val account = Account(user.username, "com.jalvatro.app")
        val extra = Bundle().apply {
            putString("cleen user's id", user.id.toString())
            putString("cleen user's avatar profile", user.avatar)
            putString("cleen user's cellphone", user.cellphone)
        }

        // The id is stored as a string and parsed back with toLong in loginUser.
        accountManager.addAccountExplicitly(account, null, extra)
        accountManager.setAuthToken(account, "Jalvatro", user.token)
    }

    fun startLogin(activity: Activity) {
        Timber.i("login")
        accountManager.addAccount(
                "com.jalvatro.app",
                "Jalvatro",
                null,
                null,
                activity,
                AccountManagerCallback<Bundle> {
                    if (!it.isDone) {
                        return@AccountManagerCallback
                    }
                    // Re-reads the stored data, so the placeholder is posted if the flow added no
                    // account.
                    currentUser.postValue(cleenUserForUI)
                },
                handler)
    }

    fun startRegister(activity: Activity) {
        Bundle().apply {
            putBoolean("options.register", true)
        }.let {
            accountManager.addAccount(
                    "com.jalvatro.app",
                    "Jalvatro",
                    null,
                    it,
                    activity,
                    AccountManagerCallback<Bundle>
                    {
                        if (it.isCancelled || !it.isDone) {
                            return@AccountManagerCallback
                        }
                        currentUser.postValue(cleenUserForUI)
                    },
                    handler
            )
        }
    }

    fun logout() {
        amp().let {
            it.logout()
        }

        findAccount()?.let {
            // The token is peeked from the cache, not fetched, so no login screen is triggered
            // here.
            accountManager.invalidateAuthToken(it.type, accountManager.peekAuthToken(it, "Jalvatro"))
            accountManager.clearPassword(it)
            // The removal call that takes an Activity exists only from API 22; older devices use
            // the variant that reports a Boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                accountManager.removeAccount(it, null, AccountManagerCallback<Bundle> { future ->
                    when {
                        future.isDone -> {
                            currentUser.postValue(fakeUser)
                        }
                        future.isCancelled -> return@AccountManagerCallback
                        else -> return@AccountManagerCallback
                    }
                }, handler)
            else {
                accountManager.removeAccount(it, AccountManagerCallback<Boolean> { future ->
                    when {
                        future.isDone -> {
                            when (future.getResult()) {
                                // Posts the placeholder only when the framework reports that the
                                // account was actually removed.
                                true -> currentUser.postValue(fakeUser)
                                false -> {}
                            }
                        }
                        future.isCancelled -> return@AccountManagerCallback
                        else -> return@AccountManagerCallback
                    }
                }, handler)
            }
        }
    }


    val authToken: String?
        get() {
            val account = findAccount()
            return if (account != null) {
                accountManager.peekAuthToken(account, "Jalvatro")
            } else null
        }

    private fun findAccount(): Account? =
            accountManager.getAccountsByType("com.jalvatro.app").firstOrNull()

    val loginUser: CleenUser?
        get() {
            val account = findAccount() ?: return null
            val token = authToken ?: return null
            // toLong throws if the stored id is missing or not numeric.
            val id = accountManager.getUserData(account, "cleen user's id").toLong()
            val avatar = accountManager.getUserData(account, "cleen user's avatar profile")
            val cellphone = accountManager.getUserData(account, "cleen user's cellphone")
            val username = account.name

            return CleenUser(id, username, token, avatar, cellphone)
        }

    fun isSignedIn(): Boolean = accountManager.getAccountsByType("com.jalvatro.app").isNotEmpty()

    val cleenUserForUI: CleenUser
        get() {
            // Never null, so UI code can always render a user.
            return loginUser ?: fakeUser
        }
}

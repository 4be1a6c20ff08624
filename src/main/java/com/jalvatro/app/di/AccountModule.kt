/*
 * Dagger module giving one AccountManager per component, taken from the App context, and a
 * singleton CleenAccountManager wrapped around it.
 */
package com.jalvatro.app.di

import android.accounts.AccountManager

import com.jalvatro.app.App
import com.jalvatro.app.authoricator.CleenAccountManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AccountModule {

    @Provides
    @Singleton
    fun accountManager(app: App): AccountManager {
        val manager = AccountManager.get(app)
        return manager
    }

    @Provides
    @Singleton
    fun appAccountManager(am: AccountManager) = CleenAccountManager(am)

}

/*
 * Hosts the login and change-password fragments in one container and switches between them. Both
 * are added once, with change password hidden. The login fragment's callback hides login, shows
 * change password and records the swap on the back stack, so Back returns to login.
 */
package com.jalvatro.app.ui.login

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.app.ui.login.changepassword.ChangePasswordFragment

import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

class LoginActivity : BaseActivity() {
    @Inject lateinit var cleenAm: CleenAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.setTitle(R.string.activity_title_login)
        val fm = supportFragmentManager
        val login = fm.findFragmentByTag("login") as LoginFragment? ?: LoginFragment()
        val changePassword = fm.findFragmentByTag("change password") as ChangePasswordFragment? ?: ChangePasswordFragment()
        // Carries the AccountAuthenticatorResponse that AccountManager puts in the intent when it
        // launches this screen; getParcelableExtra gives null when none was supplied.
        login.response = intent.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Assigned on every creation, including when login was restored by tag, so the callback
        // always refers to this activity's fragment instances.
        login.onChangePasswordClickedCallback = {
            fm.beginTransaction().hide(login).show(changePassword).addToBackStack(null).commit()
        }
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(R.id.vFragmentContainer, login, "login")
                    .add(R.id.vFragmentContainer, changePassword, "change password")
                    .hide(changePassword)
                    .commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [LoginFragment.Module::class, ChangePasswordFragment.Module::class])
        fun activity(): LoginActivity
    }
}

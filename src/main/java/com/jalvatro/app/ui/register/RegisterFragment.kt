/*
 * A two-step sign-up screen. The send-code button passes the phone number to RegisterViewModel,
 * and its sendSmsTask result locks or frees that button. The register button passes phone, code
 * and password. A successful registerTask signs the user in through CleenAccountManager, answers
 * the AccountManager request carried in the activity's intent and finishes the activity. Observers
 * are attached in onCreate and click listeners in onViewCreated.
 */
package com.jalvatro.app.ui.register

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.commonutils.ext.toast

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_register.*

class RegisterFragment : DaggerFragment() {
    @Inject lateinit var viewModel: RegisterViewModel
    @Inject lateinit var cleenAccountManager: CleenAccountManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_register, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner, so each observer is attached once per instance and not
        // again for every new view. LiveData delivers only while the fragment is started, when its
        // views exist.
        viewModel.sendSmsTask.observe(this, Observer {
            // onStart disables the button so no second code can be requested while one is pending.
            // An error re-enables it and shows the message on it.
            it?.resolve(onStart = { btnSendCode.isEnabled = false }, onError = { m ->
                btnSendCode.isEnabled = true
                btnSendCode.error = m
            }, onSuccess = { context.toast(getString(R.string.api_send_success)) })
        })
        viewModel.registerTask.observe(this, Observer {
            it?.resolve(onError = { m -> context.toast(m) }, onSuccess = { user ->
                cleenAccountManager.login(user)
                // As the login screen's success: the result goes to the startRegister caller (the login screen).
                activity?.intent?.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
                        ?.onResult(Bundle().apply { putString(AccountManager.KEY_ACCOUNT_NAME, user.username) })
                activity?.finish()
            })
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout holds no EditText, text is null and toString gives the string "null",
        // which is then sent.
        btnSendCode.setOnClickListener { viewModel.sendSmsCode(tilPhone.editText?.text.toString()) }
        btnRegister.setOnClickListener {
            viewModel.register(tilPhone.editText?.text.toString(), tilVerifyCode.editText?.text.toString(),
                    tilPassword.editText?.text.toString())
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): RegisterFragment
    }
}

/*
 * Runs a two-step password reset screen: the user asks for an SMS code for a phone number, then
 * submits that code with a new password. Click handlers check the fields locally and then call the
 * injected view model. The view model's sendSmsTask and changePasswordTask are observed in
 * onCreate, and their resolve callbacks update the send button, the vsSetPassword switcher and
 * toasts. After a code is sent, an Rx countdown keeps the send button disabled. Its subscription
 * lives in countdownDisposable, which is disposed before each restart and in onDestroy.
 */
package com.jalvatro.app.ui.login.changepassword

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.R
import com.jalvatro.app.ui.login.LoginActivity
import com.jalvatro.sdk.commonutils.ext.toast
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_change_password.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePasswordFragment : DaggerFragment() {
    @Inject
    lateinit var viewModel: ChangePasswordViewModel

    /**
     * Null until the first successful send; it keeps the live countdown so it can be cancelled.
     */
    private var countdownDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, and onCreate runs once per fragment instance, so
        // each observer is added once and not again whenever the view is rebuilt.
        viewModel.sendSmsTask.observe(this, Observer {
            it?.resolve(onStart = {
                showSendingState()
            }, onError = {
                message -> showSendCodeError(message)
            }, onSuccess = {
                onSmsSent()
            })
        })

        viewModel.changePasswordTask.observe(this, Observer {
            // Starting a change moves to the verify-code page if that page is next. Ending it,
            // whether it succeeds or fails, moves past that page if it is current.
            it?.resolve(onStart = {
                goToNextStep()
            }, onError = {
                message -> context.toast(message)
                finishStep()
            }, onSuccess = {
                finishStep()
                context.toast(getString(R.string.toast_change_password_success))
            })
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the phone number is checked before a code is requested; a valid number also clears
        // any earlier phone error.
        btnSendCode.setOnClickListener {
            if (isPhoneValid()) {
                tilPhone.isErrorEnabled = false
                viewModel.sendSmsCode(tilPhone.editText?.text.toString())
            } else {
                showPhoneError()
            }
        }

        btnSetPassword.setOnClickListener {
            // When the form is invalid, isFormValid has already shown the first failing field's
            // error, so nothing else is done here.
            if (isFormValid()) {
                clearErrors()
                viewModel.changePassword(
                    tilPhone.editText?.text.toString(),
                    tilVerifyCode.editText?.text.toString(),
                    tilNewPassword.editText?.text.toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval from writing to the button after the fragment is destroyed.
        cancelCountdown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Resets the title whenever the fragment is shown again through hide/show; the cast
        // requires the host activity to be LoginActivity.
        if (!hidden) {
            (activity as LoginActivity).supportActionBar?.title = getString(R.string.activity_title_change_password)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun goToNextStep() {
        // Advances only when the next child is the verify-code page, so a second onStart does not
        // move past it.
        if (vsSetPassword.nextView.id == R.id.vsChildEnterVerifyCode) {
            vsSetPassword.showNext()
        }
    }

    private fun showSendingState() {
        btnSendCode.text = getString(R.string.api_sending)
        btnSendCode.error = null
        btnSendCode.isEnabled = false
    }

    private fun showSendCodeError(message: String) {
        btnSendCode.error = message
        btnSendCode.text = getString(R.string.send_code)
        btnSendCode.isEnabled = true
    }

    private fun onSmsSent() {
        btnSendCode.isEnabled = false
        // Cancelling first means only one countdown sets the button text at a time.
        cancelCountdown()
        startCountdown()
    }

    private fun finishStep() {
        if (vsSetPassword.getCurrentView().id == R.id.vsChildEnterVerifyCode) {
            vsSetPassword.showNext()
        }
    }

    private fun cancelCountdown() {
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // Ticks once a second for 60 seconds, then re-enables the send button
    private fun startCountdown() {
        // Interval emits 0 to 59, so the label counts from 60 down to 1; for example, the first
        // tick, after one second, emits 0 and shows 60. Both completion and error restore the
        // button.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showCountdown(60 - it.toInt())
                }, {
                    resetSendCodeButton()
                }, {
                    resetSendCodeButton()
                })
    }

    private fun resetSendCodeButton() {
        btnSendCode.text = getString(R.string.send_code)
        btnSendCode.isEnabled = true
    }

    private fun showCountdown(countdown: Int) {
        btnSendCode.text = getString(R.string.rest_seconds, countdown)
    }

    private fun isFormValid(): Boolean {
        // Checks run in order and stop at the first failure, so each click shows at most one
        // error. The verify-code field is never checked here.
        return when {
            !isPhoneValid() -> {
                showPhoneError()
                false
            }
            !isNewPasswordValid() -> {
                showNewPasswordError()
                false
            }
            !isRepeatPasswordValid() -> {
                showRepeatPasswordMismatch()
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isPhoneValid(): Boolean {
        val phoneNumber = tilPhone.editText?.text.toString()
        // Needs exactly 11 characters that also match Patterns.PHONE; for example, a 10-digit
        // number fails on length before the pattern is tried.
        return phoneNumber.isNotEmpty() && phoneNumber.length == 11
                && Patterns.PHONE.matcher(phoneNumber).matches()
    }

    private fun isRepeatPasswordValid(): Boolean {
        val newPassword = tilNewPassword.editText?.text.toString()
        val repeatPassword = tilRepeatPassword.editText?.text.toString()
        // Reached only after the new password has passed its own check, so this mostly tests that
        // the two entries are equal.
        return repeatPassword.isNotEmpty()
                && repeatPassword.length >= 8
                && repeatPassword == newPassword
    }

    private fun isNewPasswordValid(): Boolean {
        val newPassword = tilNewPassword.editText?.text.toString()
        return newPassword.isNotEmpty() && newPassword.length >= 8
    }

    private fun showPhoneError() {
        val phoneNumber = tilPhone.editText?.text.toString()
        tilPhone.isErrorEnabled = true
        if (phoneNumber.isEmpty()) {
            tilPhone.error = getString(R.string.error_input_phone)
        } else if (phoneNumber.length != 11 || !Patterns.PHONE.matcher(phoneNumber).matches()) {
            tilPhone.error = getString(R.string.error_invalidate_phone_number)
        }
    }

    private fun showNewPasswordError() {
        val newPassword = tilNewPassword.editText?.text.toString()
        tilNewPassword.isErrorEnabled = true
        if (newPassword.isEmpty()) {
            tilNewPassword.error = getString(R.string.error_empty_new_password)
        } else if (newPassword.length < 8) {
            tilNewPassword.error = getString(R.string.error_invalidate_new_password)
        }
    }

    private fun showRepeatPasswordMismatch() {
        val newPassword = tilNewPassword.editText?.text.toString()
        val repeatPassword = tilRepeatPassword.editText?.text.toString()
        // From isFormValid this is always true: the new password is already at least 8 characters,
        // so a repeat that failed must be different. Clearing the new password makes the user type
        // both again.
        if (newPassword != repeatPassword) {
            tilRepeatPassword.error = getString(R.string.error_repeate_password_not_same)
            tilRepeatPassword.isErrorEnabled = true
            tilNewPassword.editText?.text?.clear()
            tilNewPassword.requestFocus()
        }
    }

    private fun clearErrors() {
        // Turning off error display on each layout hides messages left over from an earlier failed
        // submit.
        tilPhone.isErrorEnabled = false
        tilVerifyCode.isErrorEnabled = false
        tilNewPassword.isErrorEnabled = false
        tilRepeatPassword.isErrorEnabled = false
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): ChangePasswordFragment
    }
}

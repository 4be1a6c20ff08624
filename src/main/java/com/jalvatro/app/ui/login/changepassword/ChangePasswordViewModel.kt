/*
 * Turns phone numbers and password-change requests posted to private inputs into repository task
 * results that the UI observes. Each new input switches the exposed LiveData to a fresh repository
 * call.
 */
package com.jalvatro.app.ui.login.changepassword

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.app.ui.login.LoginRepo
import com.jalvatro.sdk.job.task.TaskLiveData

class ChangePasswordViewModel(private val loginRepo: LoginRepo): ViewModel() {

    /**
     * 更改密码请求
     */
    private val changePassInput = MutableLiveData<LoginRepo.ChangePassModel>()
    val changePasswordTask: LiveData<TaskLiveData.Result<Boolean>>

    /**
     * 发送短信验证码
     */
    private val smsPhoneInput = MutableLiveData<String>()
    val sendSmsTask: LiveData<TaskLiveData.Result<Boolean>>

    init {
        // switchMap drops the previous send's result stream when a new phone arrives, so observers
        // only see the latest request's outcome.
        sendSmsTask = Transformations.switchMap(smsPhoneInput) { loginRepo.sendSmsVerifyCode(it) }
        changePasswordTask = Transformations.switchMap(changePassInput) { loginRepo.changePass(it) }
    }

    fun sendSmsCode(phone: String) {
        // Setting the value must happen on the main thread.
        smsPhoneInput.value = phone
    }

    fun changePassword(phone: String, code: String, newPassword: String) {
        changePassInput.value = LoginRepo.ChangePassModel(phone, code , newPassword)
    }

}

/*
 * Each action sets an input LiveData, and switchMap swaps in the LiveData that LoginRepo returns
 * for it. Observers of sendSmsTask or registerTask therefore follow only the newest request.
 */
package com.jalvatro.app.ui.register

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.app.ui.login.LoginRepo
import com.jalvatro.sdk.data.model.CleenUser
import com.jalvatro.sdk.data.net.req.ApiRegisterReq
import com.jalvatro.sdk.job.task.TaskLiveData

class RegisterViewModel(private val loginRepo: LoginRepo) : ViewModel() {
    private val smsPhoneInput = MutableLiveData<String>()
    val sendSmsTask: LiveData<TaskLiveData.Result<Boolean>> =
            Transformations.switchMap(smsPhoneInput) { loginRepo.sendSmsVerifyCode(it) }

    private val registerInput = MutableLiveData<ApiRegisterReq>()
    val registerTask: LiveData<TaskLiveData.Result<CleenUser>> =
            Transformations.switchMap(registerInput) { loginRepo.register(it) }

    fun sendSmsCode(phone: String) {
        // This uses setValue, so it must be called on the main thread.
        smsPhoneInput.value = phone
    }

    fun register(phone: String, code: String, password: String) {
        // ApiRegisterReq takes the password before the code, unlike this method's parameters.
        registerInput.value = ApiRegisterReq(phone, password, code)
    }
}

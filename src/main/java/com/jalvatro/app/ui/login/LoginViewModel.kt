/*
 * Exposes login results as LiveData: login and thirdLogin only post inputs to private triggers,
 * and switchMap turns each posted value into a fresh LoginRepo task.
 */
package com.jalvatro.app.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.model.CleenUser
import com.jalvatro.sdk.data.net.req.ApiThirdLoginReq
import com.jalvatro.sdk.job.task.TaskLiveData

class LoginViewModel(private val loginRepo: LoginRepo) : ViewModel() {

    private val loginRequest = MutableLiveData<Pair<String, String>>()
    private val thirdLoginRequest = MutableLiveData<ApiThirdLoginReq>()

    val loginTask: LiveData<TaskLiveData.Result<CleenUser>> =
            Transformations.switchMap(loginRequest) { loginRepo.login(it.first, it.second) }!!

    val thirdLoginTask: LiveData<TaskLiveData.Result<CleenUser>> =
            Transformations.switchMap(thirdLoginRequest) { loginRepo.thirdLogin(it) }!!

    fun login(phone: String, pass: String) {
        // Setting value must happen on the main thread; each new pair makes switchMap drop the
        // previous task and follow the new one.
        loginRequest.value = phone to pass
    }

    fun thirdLogin(apiThirdLoginReq: ApiThirdLoginReq) {
        thirdLoginRequest.value = apiThirdLoginReq
    }

}

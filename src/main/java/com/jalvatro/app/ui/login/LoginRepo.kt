/*
 * Wraps each account call on TBApi (password change, SMS code, registration, phone login and
 * third-party login) in an anonymous ApiTaskLiveData. In each task, apiCall builds the request
 * Observable, validator passes the response to the matching TBApiRespValidation check, and
 * converter turns it into the value the task carries. The two calls that only report success
 * convert to a constant true. Registration and both logins build a CleenUser from response fields
 * plus request fields. Every method returns a fresh task capturing its own arguments, so calls
 * share no state.
 */
package com.jalvatro.app.ui.login

import com.jalvatro.sdk.data.model.CleenUser
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.app.req.ApiUserLoginReq
import com.jalvatro.sdk.data.net.req.ApiRegisterReq
import com.jalvatro.sdk.data.net.req.ApiThirdLoginReq
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.data.net.resp.ApiUserLoginResp
import com.jalvatro.sdk.data.net.resp.ApiUserRegisterResp
import com.jalvatro.sdk.job.task.ApiTaskLiveData

import io.reactivex.Observable

class LoginRepo(private val api: TBApi) {


    /**
     * The phone, code and new password from the model go to changePassword in that order, ahead of
     * two fixed trailing arguments.
     */
    fun changePass(changePassModel: ChangePassModel): ApiTaskLiveData<Boolean, ApiResp> {
        return object : ApiTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> {
                return api.changePassword(changePassModel.phone,
                        changePassModel.code, changePassModel.pass, "8", "YOUR_JALVATRO_APP_KEY")
            }

            override fun validator(resp: ApiResp): Boolean {
                return TBApiRespValidation.isChangePasswordSuccess(resp)
            }

            /**
             * The result is always true, so a caller learns about failure only through the
             * validator check, never from this value.
             */
            override fun converter(resp: ApiResp): Boolean {
                return true
            }
        }
    }

    fun sendSmsVerifyCode(phone: String): ApiTaskLiveData<Boolean, ApiResp> {
        return object : ApiTaskLiveData<Boolean, ApiResp>() {
            override fun apiCall(): Observable<ApiResp> {
                return api.sendSMSVerifyCode(phone, "YOUR_JALVATRO_APP_KEY", "8")
            }

            override fun validator(resp: ApiResp): Boolean {
                return TBApiRespValidation.isSendSmsVerifyCodeSuccess(resp)
            }

            override fun converter(resp: ApiResp): Boolean {
                return true
            }
        }
    }

    fun register(req: ApiRegisterReq): ApiTaskLiveData<CleenUser, ApiUserRegisterResp> {
        return object : ApiTaskLiveData<CleenUser, ApiUserRegisterResp>() {
            override fun apiCall(): Observable<ApiUserRegisterResp> {
                return api.register(req, "YOUR_JALVATRO_APP_KEY")
            }

            override fun validator(resp: ApiUserRegisterResp): Boolean {
                return TBApiRespValidation.isRegisterSuccess(resp)
            }

            override fun converter(resp: ApiUserRegisterResp): CleenUser {
                // req.phone fills both the second and fifth positions and the fourth is empty;
                // only userId and token come from the register response.
                return CleenUser(resp.userId, req.phone, resp.token, "", req.phone)
            }
        }
    }

    fun login(phone: String, pass: String): ApiTaskLiveData<CleenUser, ApiUserLoginResp> {

        return object : ApiTaskLiveData<CleenUser, ApiUserLoginResp>() {
            override fun apiCall(): Observable<ApiUserLoginResp> {
                return api.login(ApiUserLoginReq(phone, pass, "qq", "YOUR_JALVATRO_APP_KEY"))
            }

            override fun validator(resp: ApiUserLoginResp): Boolean {
                return TBApiRespValidation.isUserLoginSuccess(resp)
            }

            /**
             * A null name falls back to the login phone and a null avatar to an empty string; for
             * example, a response with no name yields the phone in both the second and fifth
             * positions.
             */
            override fun converter(resp: ApiUserLoginResp): CleenUser {
                return CleenUser(resp.userId, resp.name
                        ?: phone, resp.authToken, resp.avatar ?: "", phone)
            }
        }
    }


    fun thirdLogin(apiThirdLoginReq: ApiThirdLoginReq): ApiTaskLiveData<CleenUser, ApiUserLoginResp> {

        return object : ApiTaskLiveData<CleenUser, ApiUserLoginResp>() {
            override fun apiCall(): Observable<ApiUserLoginResp> {
                return api.thirdLogin(apiThirdLoginReq, "YOUR_JALVATRO_APP_KEY")
            }

            override fun validator(resp: ApiUserLoginResp): Boolean {
                return TBApiRespValidation.isThirdLoginSuccess(resp)
            }

            override fun converter(resp: ApiUserLoginResp): CleenUser {
                // The name is taken from the request rather than the response, and the fifth
                // position gets an empty string instead of a phone.
                return CleenUser(resp.userId, apiThirdLoginReq.userName,
                        resp.authToken, resp.avatar ?: "", "")
            }
        }
    }

    /**
     * Holds the three inputs changePass reads for changePassword.
     */
    data class ChangePassModel(val phone: String, val code: String, val pass: String)
}

/*
 * Runs a sign-up screen that registers a user either by e-mail and password or by cellphone,
 * six-character verify code and password. The sign-up button's handler checks the fields for the
 * mode held in emailMode. It then fills a UserSign and hands it to signUpByEmail or signUpByPhone,
 * which call the SDK REST API and report success to the host through SignInCallback. A separate
 * link flips emailMode and reconfigures the shared account field, and the send-code button starts
 * a 60-second countdown while asking the API to send a code. The callback is bound in onAttach and
 * cleared in onDetach, so network results depend on the fragment still being attached.
 */
package com.jalvatro.app.screen.account

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.app.Fragment
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.jalvatro.app.R
import com.jalvatro.app.account.SignInCallback
import com.jalvatro.app.account.JalvatroAccount
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.commonutils.ext.requireView
import com.jalvatro.sdk.services.NetResultReceiver
import com.jalvatro.sdk.services.domain.UserSign
import com.jalvatro.sdk.services.domain.UserSignResult
import com.umeng.analytics.MobclickAgent

import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

class SignUpFragment : Fragment() {

    /**
     * Host activity, set in onAttach and cleared in onDetach; navigation back to sign-in and
     * success reporting both go through it.
     */
    private var callback: SignInCallback? = null
    // true: sign up by e-mail, false: sign up by cellphone with a verify code
    private var emailMode = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values are read at click time; the single account field holds an e-mail or a phone
        // number depending on emailMode, and the verify code is read but unused in e-mail mode.
        requireView().findViewById<Button>(R.id.email_sign_up_button).setOnClickListener {
            val strAccount = requireView().findViewById<EditText>(R.id.email).text.toString()
            val password = requireView().findViewById<EditText>(R.id.password).text.toString()
            val strVerifycode = requireView().findViewById<EditText>(R.id.verify_code).text.toString()

            // Each failed check shows a toast and returns, so no request is sent until every check
            // for the current mode passes.
            if (emailMode) {
                if (!validateEmail(strAccount)) {
                    Toast.makeText(activity, "邮箱格式错误", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            } else {
                if (!isValidPhone(strAccount)) {
                    Toast.makeText(activity, "号码有误", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (!isValidVerifyCode(strVerifycode)) {
                    Toast.makeText(activity, "请输入正确验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // The password rule applies in both modes and is checked after the account checks.
            if (!validatePassword(password)) {
                Toast.makeText(activity, "密码格式错误", Toast.LENGTH_SHORT).show()
            } else {
                // Only the fields for the chosen mode are set besides the password, and an
                // analytics event names the mode.
                val userSign = UserSign()
                userSign.setPassword(password)

                if (emailMode) {
                    MobclickAgent.onEvent(activity, "home_view_signUp_Email")
                    userSign.setEmail(strAccount)
                    signUpByEmail(userSign)
                } else {
                    MobclickAgent.onEvent(activity, "home_view_signUp_cellphone")
                    userSign.setAuthCode(strVerifycode)
                    userSign.setCellphone(strAccount)
                    signUpByPhone(userSign)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.sign_in_text_view).setOnClickListener { callback?.showSignIn() }

        requireView().findViewById<TextView>(R.id.tv_change_sign_method).setOnClickListener {
            // The same EditText serves both modes, so its hint and input type switch with the
            // mode; the verify-code row is hidden in e-mail mode.
            emailMode = !emailMode
            if (emailMode) {
                requireView().findViewById<TextView>(R.id.tv_title).setText(R.string.sign_up_email)
                requireView().findViewById<TextView>(R.id.tv_change_sign_method).setText(R.string.sign_up_phone)
                requireView().findViewById<EditText>(R.id.email).setHint(R.string.prompt_email)
                requireView().findViewById<EditText>(R.id.email).setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                requireView().findViewById<RelativeLayout>(R.id.verify_code_root).setVisibility(View.GONE)
            } else {
                requireView().findViewById<TextView>(R.id.tv_title).setText(R.string.sign_up_phone)
                requireView().findViewById<TextView>(R.id.tv_change_sign_method).setText(R.string.sign_up_email)
                requireView().findViewById<EditText>(R.id.email).setHint(R.string.prompt_phone_number)
                requireView().findViewById<EditText>(R.id.email).setInputType(InputType.TYPE_CLASS_PHONE)
                requireView().findViewById<RelativeLayout>(R.id.verify_code_root).setVisibility(View.VISIBLE)
            }
        }

        requireView().findViewById<TextView>(R.id.send_code).setOnClickListener {
            // Built on every click but started only after the number passes isValidPhone; it runs
            // 60 s in 1 s ticks.
            val timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can arrive after the fragment is detached; cancelling then avoids
                    // calling requireView or resources with no view.
                    if (!isAdded) {
                        cancel()
                    } else {
                        requireView().findViewById<TextView>(R.id.send_code).isEnabled = false
                        requireView().findViewById<TextView>(R.id.send_code).setTextColor(resources.getColor(R.color.default_back_color))
                        // Shows remaining whole seconds followed by the retry text, e.g. 42 500 ms
                        // left gives 42.
                        requireView().findViewById<TextView>(R.id.send_code).text = (millisUntilFinished / 1000).toString() + getString(R.string.retry)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        requireView().findViewById<TextView>(R.id.send_code).isEnabled = true
                        requireView().findViewById<TextView>(R.id.send_code).setText(R.string.send_pass_code)
                        requireView().findViewById<TextView>(R.id.send_code).setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
            val phone = requireView().findViewById<EditText>(R.id.email).text.toString()
            if (!isValidPhone(phone)) {
                Toast.makeText(activity, "号码有误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The countdown starts before the request so the button is already disabled while the
            // reply is pending.
            timer.start()
            JalvatroSDK.getInstance().restAPI.sendAuthCode(phone, object : NetResultReceiver<Any>() {
                override fun onReceive(data: Any) {
                    var message: String? = null
                    try {
                        // The reply is wrapped as a map; a missing "message" key throws
                        // JSONException and leaves message null, which then falls into the failure
                        // branch.
                        val json = JSONObject(data as Map<*, *>)
                        message = json.getString("message")
                    } catch (e: JSONException) {
                        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show()
                    }

                    // Only the exact text "success" counts; otherwise the timer is cancelled and
                    // onFinish is called directly so the button is re-enabled at once rather than
                    // after 60 s.
                    if (message != null && message == "success") {
                        Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show()
                        timer.cancel()
                        timer.onFinish()
                    }
                }

                // A network failure restores the button the same way.
                override fun onFailure() {
                    Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show()
                    timer.cancel()
                    timer.onFinish()
                }
            }).start(activity)
        }


        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            callback?.showSignIn()
        }

    }

    /**
     * On a "success" reply, builds the account from the token, the cellphone and the avatar URL;
     * any other reply shows the server's message as a toast.
     */
    private fun signUpByPhone(sign: UserSign) {
        JalvatroSDK.getInstance().restAPI.userSignUpByPhone(sign,
                object : NetResultReceiver<UserSignResult>() {
                    override fun onReceive(data: UserSignResult) {
                        if ("success" == data.message) {
                            // A success reply without a token throws instead of creating an
                            // account with no token.
                            if (data.authenticationToken == null) {
                                throw IllegalArgumentException("API(SignUpByPhone) server return a null authenticationToken")
                            }
                            // Needs the callback set in onAttach; the last argument is true here
                            // and false in the e-mail path.
                            callback!!.onSignInSuccess(
                                    JalvatroAccount(data.authenticationToken!!, sign.getCellphone(), data.avatarUrl),
                                    true, true)
                        } else {
                            Toast.makeText(activity, data.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }).start(activity)
    }

    /**
     * Same flow as signUpByPhone, but the account is keyed on the e-mail and the last flag passed
     * is false.
     */
    private fun signUpByEmail(sign: UserSign) {
        JalvatroSDK.getInstance().restAPI.userSignUpByEmail(sign,
                object : NetResultReceiver<UserSignResult>() {
                    override fun onReceive(data: UserSignResult) {
                        if ("success" == data.message) {
                            if (data.authenticationToken == null) {
                                throw IllegalArgumentException("API(SignUpByPhone) server return a null authenticationToken")
                            }
                            callback!!.onSignInSuccess(
                                    JalvatroAccount(data.authenticationToken!!, sign.getEmail(), data.avatarUrl),
                                    true, false)
                        } else {
                            Toast.makeText(activity, data.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }).start(activity)
    }

    /**
     * Compiles emailPattern on each call and requires the whole string to match.
     */
    fun validateEmail(email: String): Boolean {
        val matcher = Pattern.compile(emailPattern).matcher(email)

        return matcher.matches()
    }

    /**
     * Only length is checked: any 11 characters pass, so "1234567890a" passes and a 10-digit
     * number fails.
     */
    private fun isValidPhone(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && target.length == 11
    }

    /**
     * Counts UTF-8 bytes, so more than 6 are needed: "abcdef" fails and "abcdefg" passes, and a
     * multibyte character counts as several.
     */
    fun validatePassword(password: String): Boolean {
        return password.toByteArray().size > 6
    }

    /**
     * Length only: exactly 6 characters of any kind.
     */
    private fun isValidVerifyCode(target: CharSequence): Boolean {
        return target.length == 6
    }

    /**
     * The host must implement SignInCallback; any other host makes attach throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignInCallback) {
            callback = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * Analytics session tracking, paired with the call in onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }

    companion object {

        /**
         * Local part from a fixed set of letters, digits and punctuation, then "@" and one or more
         * dot-separated labels of letters, digits and hyphens; the dotted part is optional, so
         * "a@b" matches.
         */
        private var emailPattern = "^[a-zA-Z0-9#_~!\$&‘()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\$"
    }


}

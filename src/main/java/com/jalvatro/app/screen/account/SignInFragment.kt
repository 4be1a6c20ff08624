/*
 * Signs a user in either with an account and password or through WeChat or Weibo via the Umeng
 * social SDK, then hands the resulting account to the host activity. The sign-in button builds a
 * UserSign, records the typed account as the user name and sends it through the SDK's REST API.
 * The social buttons go through authListener, which first authorizes if needed, then fetches the
 * platform profile and sends it as a third-party sign-in. Both requests report to
 * signResultHandler, which stores the token and avatar and calls completeSignIn to build a
 * JalvatroAccount for the callback. The userName, userAvatar and userToken fields carry state
 * between the moment a request is sent and the moment its answer arrives.
 */
package com.jalvatro.app.screen.account

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.orhanobut.logger.Logger
import com.jalvatro.app.R
import com.jalvatro.app.account.ResetPwdActivity
import com.jalvatro.app.account.SignInCallback
import com.jalvatro.app.account.JalvatroAccount
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.services.NetResultReceiver
import com.jalvatro.sdk.services.domain.UserSign
import com.jalvatro.sdk.services.domain.UserSignResult
import com.jalvatro.sdk.services.domain.UserSignThirdPart
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils
import kotlinx.android.synthetic.main.fragment_sign_in.*

class SignInFragment : Fragment() {
    companion object {
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }

    // userName and userAvatar are set just before a request is sent, userToken when the server
    // answers, and the server's avatar replaces userAvatar only when it is not null;
    // completeSignIn reads all three.
    private var userName: String? = null
    private var userAvatar: String? = null
    private var userToken: String? = null

    // callback is set in onAttach, and dialog is created in onCreateView, so authListener
    // callbacks rely on the view having been created first.
    private lateinit var callback: SignInCallback
    private lateinit var dialog: ProgressDialog

    // A social sign-in passes through this listener twice: ACTION_AUTHORIZE completes and asks for
    // the profile with this same listener, then ACTION_GET_PROFILE completes and the profile data
    // is sent to the server.
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            SocializeUtils.safeCloseDialog(dialog)
            // A cancel only logs, so no request is sent and the user stays on this screen.
            when (action) {
                UMAuthListener.ACTION_AUTHORIZE -> Logger.i("user cancel the oauth for $platform")
                UMAuthListener.ACTION_GET_PROFILE -> Logger.i("we can't get the profile for $platform")
            }
        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            SocializeUtils.safeCloseDialog(dialog)
            when (action) {
                UMAuthListener.ACTION_AUTHORIZE -> {
                    Logger.i("$platform oauth completed")
                    // Passing this makes the profile result come back here with
                    // ACTION_GET_PROFILE.
                    UMShareAPI.get(context)
                            .getPlatformInfo(activity, platform?.toSnsPlatform()?.mPlatform, this)
                }

                UMAuthListener.ACTION_GET_PROFILE -> {
                    Logger.i("$platform get profile completed")
                    // Maps the platform to the user_from value sent to the server, e.g. WEIXIN
                    // gives "wechat" and SINA gives "weibo".
                    val platformName = when (platform) {
                        SHARE_MEDIA.WEIXIN -> "wechat"
                        SHARE_MEDIA.SINA -> "weibo"
                        else -> ""
                    }

                    signInWithThirdPart(platformName, data)
                }
            }
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, error: Throwable?) {
            SocializeUtils.safeCloseDialog(dialog)
            error?.printStackTrace()

            SocializeUtils.safeCloseDialog(dialog)
        }

        // Shows the dialog when a platform flow starts, and the cancel, complete and error
        // callbacks close it.
        override fun onStart(platform: SHARE_MEDIA?) {
            SocializeUtils.safeShowDialog(dialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = ProgressDialog(context)
        dialog.setMessage(getString(R.string.loading))
        dialog.setCancelable(false)

        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }


    // Used by both the password and the third-party request; a result counts as success only when
    // its message is exactly "success", and any other message is shown to the user as it is.
    private val signResultHandler = object : NetResultReceiver<UserSignResult>() {
        override fun onReceive(userSignResult: UserSignResult) {
            if ("success" == userSignResult.message) {
                Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show()

                userToken = userSignResult.authenticationToken
                // A null avatar keeps the one recorded before the request, such as the platform's
                // icon URL.
                if (userSignResult.avatarUrl != null) {
                    userAvatar = userSignResult.avatarUrl
                }

                // a missing flag counts as already bound
                val isBindPhone = userSignResult.isBindPhone ?: true
                completeSignIn(isBindPhone)
            } else {
                Toast.makeText(activity, userSignResult.message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard action on the password field triggers the sign-in button's action once; the
        // up event of a hardware Enter key, which follows its handled down event, is only consumed.
        password.setOnEditorActionListener { _, _, event -> event?.action == KeyEvent.ACTION_UP || sign_in_button.performClick() }

        sign_up_text_view.setOnClickListener { callback.showSignUp() }

        forgot_password_text_view.setOnClickListener {
            val intent = Intent(activity, ResetPwdActivity::class.java)
            startActivity(intent)
        }

        sign_in_button.setOnClickListener {
            MobclickAgent.onEvent(activity, "home_view_login")

            val avt = email
            val account = avt.text.toString() // either a cellphone number or an e-mail address
            val pwdEditText = password
            val password = pwdEditText.text.toString()

            val sign = UserSign()
            if (account.contains("@")) {
                sign.email = account
            } else {
                sign.cellphone = account
            }
            sign.password = password

            // The typed account is recorded as the user name now, because the server result is
            // used only for the token and avatar.
            setUserNameAndAvatar(account, "")
            requestSignIn(sign)
        }

        wechat_text_view.setOnClickListener {
            MobclickAgent.onEvent(activity, "home_view_wechat_login")
            val platform = SHARE_MEDIA.WEIXIN.toSnsPlatform()
            startPlatformSignIn(platform.mPlatform)
        }

        sina_text_view.setOnClickListener {
            MobclickAgent.onEvent(activity, "home_view_weibo_login")
            val platform = SHARE_MEDIA.SINA.toSnsPlatform()
            startPlatformSignIn(platform.mPlatform)
        }
    }

    // Reports the sign-in only when a token and a name are present, and otherwise returns without
    // any message to the user.
    private fun completeSignIn(isBindPhone: Boolean) {
        if (!userToken.isNullOrEmpty() && !userName.isNullOrEmpty() && !userToken.isNullOrEmpty()) {
            val account = JalvatroAccount(userToken!!, userName!!, userAvatar!!)
            callback.onSignInSuccess(account, false, isBindPhone)
        }
    }

    // An already authorized platform skips straight to the profile fetch; otherwise OAuth runs
    // first and its completion starts the fetch in authListener.
    private fun startPlatformSignIn(media: SHARE_MEDIA) {
        if (UMShareAPI.get(context).isAuthorize(activity, media)) {
            UMShareAPI.get(context).getPlatformInfo(activity, media, authListener)
        } else {
            UMShareAPI.get(context).doOauthVerify(activity, media, authListener)
        }
    }

    private fun signInWithThirdPart(userFrom: String, data: MutableMap<String, String>?) {
        // Null profile data sends nothing, and the dialog has already been closed by then.
        if (data == null) return

        val thirdPart = UserSignThirdPart()
        thirdPart.user_from = userFrom
        // These keys are read from the Umeng profile map, and a missing key leaves that field
        // null.
        thirdPart.user_name = data["name"]
        thirdPart.public_key = data["uid"]
        thirdPart.other_key = data["openid"]
        thirdPart.avatar = data["iconurl"]

        val userName = thirdPart.user_name
        val userAvatar = thirdPart.avatar
        setUserNameAndAvatar(userName, userAvatar)

        requestThirdPartSignIn(thirdPart)
    }

    // The result is delivered to signResultHandler, just like the password sign-in.
    private fun requestThirdPartSignIn(thirdPart: UserSignThirdPart) {
        JalvatroSDK.getInstance().restAPI
                .thirdPartSignIn(thirdPart, signResultHandler)
                .start(activity)
    }

    private fun requestSignIn(sign: UserSign) {
        JalvatroSDK.getInstance().restAPI
                .userSignIn(sign, signResultHandler)
                .start(activity)
    }

    private fun setUserNameAndAvatar(name: String, avatar: String) {
        userName = name
        userAvatar = avatar
    }

    // A host that does not implement SignInCallback fails at attach time rather than on the first
    // click that uses callback.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignInCallback) {
            callback = context
        } else {
            throw RuntimeException(context.toString() + " must implement callback")
        }
    }

    // Pairs with onPause so that Umeng analytics can track this screen's session.
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

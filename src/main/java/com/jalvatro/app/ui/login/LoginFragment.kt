/*
 * Signs a user in, either with phone and password or through a third-party OAuth flow, and reports
 * the outcome to an AccountManager caller through an AccountAuthenticatorResponse. Both paths
 * start view model tasks whose success runs loginSuccess. loginSuccess records the user, sets a
 * push alias, fills resultBundle, sends it to the response and finishes the activity. resultBundle
 * also acts as a flag: while it is empty, onDestroy reports a cancel and a signed-in current user
 * still triggers loginSuccess. viewModel and cleenAm must be assigned before onCreate, which reads
 * them straight away.
 */
package com.jalvatro.app.ui.login

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.login
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.CleenUser
import com.jalvatro.sdk.data.net.req.ApiThirdLoginReq
import com.jalvatro.sdk.job.task.TaskLiveData
import com.umeng.message.PushAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import timber.log.Timber

class LoginFragment: DaggerFragment() {

    lateinit var viewModel: LoginViewModel
    lateinit var cleenAm: CleenAccountManager
    /**
     * Receives onRequestContinued in onCreate, then either onResult from loginSuccess or a cancel
     * error from onDestroy.
     */
    lateinit var response: AccountAuthenticatorResponse
    /**
     * Run by the forgot-password link; while it is null the click does nothing.
     */
    var onChangePasswordClickedCallback: (()->Unit)? = null

    /**
     * Drives a two-step OAuth flow: a finished authorization asks for the profile with this same
     * listener, and the returned profile becomes a thirdLogin request.
     */
    private val authListener = object : UMAuthListener {

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            when (action) {

                // authorization
                UMAuthListener.ACTION_AUTHORIZE -> Timber.i("user cancel the oauth for $platform")

                // profile request
                UMAuthListener.ACTION_GET_PROFILE -> Timber.i("we can't get the profile for $platform")
            }
        }

        /**
         * @desc 授权数据获取回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            when (action) {

                // authorization finished, request the profile next
                UMAuthListener.ACTION_AUTHORIZE -> {
                    Timber.i("$platform oauth completed")
                    // Passing this listener again makes the profile result come back into
                    // onComplete as ACTION_GET_PROFILE.
                    UMShareAPI.get(context).getPlatformInfo(activity, platform?.toSnsPlatform()?.mPlatform, this)
                }

                // profile received
                UMAuthListener.ACTION_GET_PROFILE -> {
                    Timber.i("$platform get profile completed")
                    // Without profile data no request is sent, and the screen stays open with no
                    // message.
                    if (data == null) return

                    // Missing profile keys become empty strings, and any platform other than the
                    // two mapped sends an empty tag; for example, a profile without iconurl sends
                    // "" in that position.
                    viewModel.thirdLogin(ApiThirdLoginReq(
                            data["name"] ?: "",
                            when (platform) {
                                SHARE_MEDIA.WEIXIN -> "wechat"
                                SHARE_MEDIA.SINA   -> "weibo"
                                else               -> ""
                            },
                            data["uid"] ?: "",
                            data["iconurl"] ?: "",
                            data["openid"] ?: ""
                    ))
                }
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            t?.printStackTrace()
        }

        override fun onStart(platform: SHARE_MEDIA?) {

        }
    }

    /**
     * Stays empty until loginSuccess fills it, so its emptiness tells onDestroy and the
     * currentUser observer that no login has finished yet.
     */
    private val resultBundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment the system recreates runs onCreate before LoginActivity sets the response, so
        // it takes the response from the activity's intent.
        if (!this::response.isInitialized)
            response = activity!!.intent.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)

        // Tells the AccountManager caller that the request is still being handled.
        response.onRequestContinued()

        // Both login paths end in loginSuccess; an error only shows a toast, so the user can try
        // again.
        viewModel.thirdLoginTask.observe(this, Observer { result -> result?.resolve(
                onError = { context.toast(it) },
                onSuccess = ::loginSuccess
        )})

        viewModel.loginTask.observe(this, Observer { result -> result?.resolve(
                onError = { context.toast(it) },
                onSuccess = ::loginSuccess
        )})

        // A user signed in on the register screen opened from here (startRegister's callback) ends
        // this screen as its own login does.
        cleenAm.currentUser.observe(this, Observer { user ->
            if (user != null && user != CleenAccountManager.fakeCleenUser && resultBundle.isEmpty) loginSuccess(user)
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The cast assumes the host is LoginActivity; it puts the login title back when another
        // fragment stops hiding this one.
        if (!hidden)
            (activity as LoginActivity).supportActionBar?.setTitle(getString(R.string.activity_title_login))
    }

    override fun onDestroy() {
        super.onDestroy()

        // A cancel is reported only when no result was sent and the activity is not being
        // recreated for a configuration change, so a rotation does not end the caller's request.
        if (resultBundle.isEmpty && activity?.isChangingConfigurations != true)
            response.onError(AccountManager.ERROR_CODE_CANCELED, getString(R.string.error_user_cancel_login_operation))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val phone    = view.findViewById<TextInputLayout>(R.id.tilPhone).editText?.text.toString()
            val password = view.findViewById<TextInputLayout>(R.id.tilPassword).editText?.text.toString()

            if (validateCredentials(phone, password))
                viewModel.login(phone, password)
        }

        view.findViewById<TextView>(R.id.textForgetPassword).setOnClickListener {
            onChangePasswordClickedCallback?.invoke()
        }

        view.findViewById<TextView>(R.id.textRegister).setOnClickListener {
            // A user who signs in on the register screen reaches this screen through the
            // currentUser observer set up in onCreate.
            cleenAm.startRegister(this@LoginFragment.activity!!)
        }

        view.findViewById<ImageButton>(R.id.vWechatLogin).setOnClickListener {
            startOauth(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
        }
    }

    /**
     * An existing authorization is reused by asking for the profile directly; otherwise
     * authorization runs first, and its completion then asks for the profile.
     */
    private fun startOauth(media: SHARE_MEDIA) {
        val umShareApi = UMShareAPI.get(context)

        //check whether the user has authorized for this media platform, if so getPlatformInfo will be invoked.
        if (umShareApi.isAuthorize(this@LoginFragment.activity, media)) {
            Timber.d("get platform info")
            umShareApi.getPlatformInfo(this@LoginFragment.activity, media, authListener)
        } else { // if not, doOAuth will be invoked.
            Timber.d("do OAuth")
            umShareApi.doOauthVerify(this@LoginFragment.activity, media, authListener)
        }
    }

    private fun loginSuccess(user: CleenUser) {
        // The order is analytics, local account, push alias, result to the caller, and only then
        // closing the activity.
        amp().login(user.username, user.token, user.avatar ?: "")
        cleenAm.login(user)

        // Ties push messages to the user's numeric id; the outcome is only logged by
        // PushAliasCallback.
        PushAgent.getInstance(context).setAlias(
                user.id.toString(),
                "",
                PushAliasCallback
        )

        // Filling the bundle before onResult makes it non-empty, which stops onDestroy from also
        // sending a cancel and stops the currentUser observer from calling loginSuccess again.
        resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, user.username)
        resultBundle.putString("cleen user's avatar profile", user.avatar)
        resultBundle.putString("cleen user's cellphone", user.cellphone)

        response.onResult(resultBundle)

        activity?.finish()
    }

    private fun validateCredentials(phone: String, password: String): Boolean {
        return true
    }

    /**
     * Declares an Android injector for this fragment through ContributesAndroidInjector.
     */
    @dagger.Module interface Module {
        @ContributesAndroidInjector
        fun fragment(): LoginFragment
    }
}

/*
 * Shows the settings screen, with rows for version, feedback, rating the app and log out or log
 * in. onViewCreated attaches the fragment as the click listener for the feedback and rating rows.
 * On every resume, refreshItems resets all row titles and the version text. onResume then chooses
 * the last row's action by sign-in state, and a signed-out user gets a login title and action
 * instead. onClick sends each row's id to a dialog or to the Play Store.
 */
package com.jalvatro.app.screen.settings

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jalvatro.app.R
import com.jalvatro.app.account.AccountUtil
import com.jalvatro.app.logout
import com.jalvatro.app.ui.login.LoginActivity
import com.jalvatro.app.ui.home.HomeActivity as MainActivity
import com.jalvatro.app.utils.Utils
import com.jalvatro.sdk.amplitude.amp
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : Fragment(), View.OnClickListener{

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedback_layout.setOnClickListener(this)
        rate_layout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
        // Both branches set a listener on each resume. After the user signs in through
        // LoginActivity and comes back, the row switches from login back to logout.
        if (AccountUtil.getInstance(activity!!).isSignedIn) {
            logout_layout.setOnClickListener(this)
        } else {
            // This replaces the log_out title that refreshItems has just set.
            logout_layout.setTitle(getString(R.string.action_login_register))
            logout_layout.setOnClickListener { startActivity(Intent(activity, LoginActivity::class.java)) }
        }
    }

    // The logout id only arrives here when the user was signed in at the last resume. Ids not
    // listed fall through with no action.
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.logout_layout -> showLogoutDialog()
            R.id.feedback_layout -> showFeedbackDialog()
            R.id.rate_layout -> openPlayStore()
        }
    }

    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.log_out_msg)
        builder.setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.cancel() }
        // The account is removed before the host activity is finished, the logout is logged
        // through amp and the home activity is started.
        builder.setPositiveButton(R.string.ok) { dialogInterface, i ->
            AccountUtil.getInstance(context!!).removeJalvatroAccount()
            activity!!.finish()
            amp().logout()
            startActivity(Intent(context, MainActivity::class.java))
        }
        builder.show()
    }

    private fun openPlayStore() {
        val appPackageName = activity!!.packageName
        try {
            // The market: scheme needs an installed store app, with the package name as the id
            // query value. If no app handles it, the same id goes to the Play Store web page
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)))
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
        }

    }

    private fun showFeedbackDialog() {
        // The EditText is built in code and set as the dialog's custom content below the title.
        val input = EditText(activity)
        input.setHint(R.string.say_something)
        AlertDialog.Builder(activity).setView(input).setTitle(R.string.feedback).setPositiveButton("确定") { dialogInterface, i -> }.setNegativeButton("取消", null).show()
    }

    private fun refreshItems() {
        version_layout.setTitle(getString(R.string.version))
        // The version text comes from Utils.getVersionName with the host activity as context.
        version_layout.setValue(Utils.getVersionName(activity!!))
        feedback_layout.setTitle(getString(R.string.feedback))
        rate_layout.setTitle(getString(R.string.rate_cleen))
        logout_layout.setTitle(getString(R.string.log_out))
        logout_layout.setLeftTextColor(R.color.red)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // param1 and param2 are not stored in the arguments
        fun newInstance(param1: String, param2: String): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            // The bundle stays empty, so arguments is set but holds no keys.
            fragment.arguments = args
            return fragment
        }
    }

}

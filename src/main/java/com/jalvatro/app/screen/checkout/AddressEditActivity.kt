/*
 * Lets the user create or edit a checkout address and save it to the address book. onCreate picks
 * edit mode when an Address arrives as an extra and fills the form from it; otherwise it starts
 * with a new Address. The save button checks the trimmed fields and shows a modal warning through
 * displayModalDialog for the first empty required one. When all pass, it copies the form into the
 * shared address field, saves it and finishes with RESULT_OK. The city row loads a province list
 * from assets into a picker, whose choice the save step later splits back apart.
 */
package com.jalvatro.app.screen.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import cn.qqtheme.framework.picker.AddressPicker
import cn.qqtheme.framework.util.ConvertUtils

import com.google.gson.Gson
import com.jalvatro.app.R
import com.jalvatro.sdk.services.domain.Address
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.screen_address_edit.*

import java.io.IOException

class AddressEditActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key for the Address to edit; the class-name prefix keeps it distinct from other
         * extras.
         */
        val IN_EXTRA_ADDRESS = AddressEditActivity::class.java.name + ".IN_EXTRA_ADDRESS"
    }

    /**
     * Set once in onCreate, to the incoming Address or a new one, and changed in place by the save
     * handler; reading it before onCreate throws because it is lateinit.
     */
    private lateinit var address: Address
    /**
     * The one dialog currently shown, or null; displayModalDialog replaces it and dismissDialog
     * clears it.
     */
    private var dialog: Dialog? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_address_edit)

        // The presence of this extra selects edit mode; without it the form starts empty.
        val argumentAddress = intent.getSerializableExtra(IN_EXTRA_ADDRESS)
        if (argumentAddress != null) {
            address = argumentAddress as Address
            menu_toolbar.setTitle(R.string.edit_address)

            edit_text_recipient_name.setText(address.name)
            edit_text_address_phone.setText(address.phone)
            // A null or empty email both leave the field blank.
            if (!TextUtils.isEmpty(address.email)) {
                edit_text_address_email.setText(address.email)
            } else {
                edit_text_address_email.setText("")
            }
            // address2 holds the slash-separated region text that the picker writes and the save
            // handler reads back.
            city_label.setText(address.address2)
            edit_text_address.setText(address.address1)

        } else {
            menu_toolbar.setTitle(R.string.create_address)
            address = Address()
        }

        setSupportActionBar(menu_toolbar)

        //打开时隐藏键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        proceed_overlay_button.setOnClickListener(View.OnClickListener {
            //验证用户名
            val recipientName = edit_text_recipient_name.text.toString().trim { it <= ' ' }
            // The trim predicate strips spaces and control characters from both ends, so a field
            // holding only whitespace counts as empty.
            if (TextUtils.isEmpty(recipientName)) {
                displayModalDialog(
                    getString(R.string.warming),
                    getString(R.string.recipient_name_missing),
                    R.string.ok,
                    null,
                    0,
                    null
                )
                // Each failed check returns from the handler, so only the first missing field is
                // reported and nothing is saved; email is never checked and may be empty.
                return@OnClickListener
            }

            //验证手机号
            val recipientPhone = edit_text_address_phone.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(recipientPhone)) {
                displayModalDialog(
                    getString(R.string.warming),
                    getString(R.string.address_missing),
                    R.string.ok,
                    null,
                    0,
                    null
                )
                return@OnClickListener
            }

            //读取邮箱
            val recipientEmail = edit_text_address_email.text.toString().trim { it <= ' ' }

            //验证详细地址
            val recipientAddress = edit_text_address.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(recipientAddress)) {
                displayModalDialog(
                    getString(R.string.warming),
                    getString(R.string.address_missing),
                    R.string.ok,
                    null,
                    0,
                    null
                )
                return@OnClickListener
            }

            // Example: "A/B/C" splits into three parts, setting state to A and city to B. "A/B",
            // or an empty label, gives fewer than three parts and leaves state and city as they
            // were. dropLastWhile only removes trailing empty parts.
            val recipientCity = city_label.text.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (recipientCity.size > 2) {

                address.state = recipientCity[0] // 省
                address.city = recipientCity[1] //市

            }
            // The full label text is stored whether or not it split into three parts.
            address.address2 = city_label.text.toString()
            address.address1 = recipientAddress
            address.lastname = recipientName
            address.name = recipientName
            address.phone = recipientPhone
            address.email = recipientEmail

            // Saving comes before setResult, so the caller sees RESULT_OK only after
            // saveToAddressBook has returned.
            address.saveToAddressBook(this)

            MobclickAgent.onEvent(this, "sdk_checkout_save_address")

            setResult(Activity.RESULT_OK)
            finish()

        })

        city_label_layout.setOnClickListener({

            var cityJson = ""
            try {
                // A read failure leaves cityJson empty, and then the picker is not shown.
                cityJson = ConvertUtils.toString(assets.open("city.json"))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (!TextUtils.isEmpty(cityJson)) {
                // The TypeToken subclass carries the generic list type that Gson needs to build
                // Province objects.
                val type = ProvinceListTypeToken().type
                val provinceList = Gson().fromJson<ArrayList<AddressPicker.Province>>(cityJson, type)
                val picker = AddressPicker(this@AddressEditActivity, provinceList)
                picker.setOnAddressPickListener { province, city, county ->
                    city_label.text = "$province/$city/$county"
                }
                picker.show()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow finishes without calling setResult, which leaves the default
            // result.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a cancelable alert. A resource id of 0 leaves that button out, and the runnables are
     * called through DialogCallbackHandler.
     */
    fun displayModalDialog(titleText: String,
                           messageText: String,
                           positiveTextResourceId: Int,
                           positiveRunnable: Runnable?,
                           negativeTextResourceId: Int,
                           negativeRunnable: Runnable?) {
        // Any earlier dialog is dismissed first, so the dialog field tracks only one.
        dismissDialog()

        val callbackHandler = DialogCallbackHandler(positiveRunnable, negativeRunnable)

        val alertDialogBuilder = AlertDialog.Builder(this)
                .setTitle(titleText)
                .setMessage(messageText)
                .setCancelable(true)
                .setOnCancelListener(callbackHandler)

        if (positiveTextResourceId != 0) {
            alertDialogBuilder.setPositiveButton(positiveTextResourceId,
                    callbackHandler)
        }

        if (negativeTextResourceId != 0) {
            alertDialogBuilder.setNegativeButton(negativeTextResourceId,
                    callbackHandler)
        }

        dialog = alertDialogBuilder.create()
        dialog!!.show()
    }

    private fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Positive presses run positiveRunnable. Negative presses and cancellation run
     * negativeRunnable. Both paths end by dismissing the dialog and clearing the field.
     */
    private inner class DialogCallbackHandler internal constructor(private val positiveRunnable: Runnable?, private val negativeRunnable: Runnable?) : DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            when (i) {
                DialogInterface.BUTTON_POSITIVE -> if (positiveRunnable != null) {
                    positiveRunnable.run()
                }
                DialogInterface.BUTTON_NEGATIVE -> runNegativeRunnable()
            }// No action required for the neutral button
            // No action required for any other button
            dismissDialog()
        }

        override fun onCancel(dialogInterface: DialogInterface) {
            runNegativeRunnable()
            dismissDialog()
        }

        private fun runNegativeRunnable() {
            if (negativeRunnable != null) {
                negativeRunnable.run()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so that MobclickAgent can track this screen's session.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

/*
 * Builds an add-or-edit form for a postal address: name, phone and street fields, a region line
 * filled from a city wheel picker, a default checkbox and a save button. Posting an Address to
 * addressData puts the form in edit mode by filling the fields and the picked region. The
 * validators record their result only in each TextInputLayout's isErrorEnabled flag, and the save
 * handler reads those four flags back. Save then either updates the posted address by its id or
 * creates a new one through viewModel, and shows a toast when that job succeeds.
 */
package com.jalvatro.sdk.ui.address

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.commonutils.ext.hideSoftKeyboard
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.room.entity.Address

import dagger.android.ContributesAndroidInjector

import timber.log.Timber

import java.util.Date
import java.util.Locale

class AddressEditorFragment : TBFragment() {

    /**
     * Must be assigned before onViewCreated runs, because the job observers and the save handler
     * read it; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddressViewModel
    private val cityPickerView = CityPickerView()
    /**
     * A null value means a new address is being added. Any non-null value is treated as the record
     * being edited, and its id is carried into the update.
     */
    val addressData = MutableLiveData<Address>()
    /**
     * Together with city and district, holds the last picked region; validateAddressText reports
     * an error while any of the three is null.
     */
    private var province: ProvinceBean? = null
    private var city: CityBean? = null
    private var district: DistrictBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(getString(R.string.fragment_title_edit_address))
        // The picker is initialised and wired here on every view creation, before the region line
        // can be tapped to open it.
        cityPickerView.init(context)
        cityPickerView.setConfig(CityConfig.Builder().build())
        cityPickerView.setOnCityItemClickListener(cityPickerListener)
        return inflater.inflate(R.layout.fragment_address_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it fills the form whenever a value
        // is posted, including one posted before the view existed.
        addressData.observe(viewLifecycleOwner, Observer{ address ->
            if (address != null) {
                view.findViewById<TextInputEditText>(R.id.vNameInputText).setText(SpannableStringBuilder(address.peopleName))
                view.findViewById<TextInputEditText>(R.id.vPhoneInputText).setText(SpannableStringBuilder(address.cellphone))
                view.findViewById<TextInputEditText>(R.id.vSubAddressInputText).setText(SpannableStringBuilder(address.street))
                view.findViewById<TextView>(R.id.vAddressText).text = getString(R.string.text_address,address.province,address.city,address.district)
                // The region beans are rebuilt with only their name set, so that the address check
                // passes and save can reuse them without the picker being opened.
                province = ProvinceBean().apply { name=address.province }
                city = CityBean().apply { name = address.city }
                district = DistrictBean().apply { name = address.district }
                // All four checks run here, so any error shown for the posted data matches what
                // save would see.
                validateAddressText()
                validateNameInput()
                validatePhoneInput()
                validateSubAddressInput()
            }
        })
        view.findViewById<TextView>(R.id.vAddressText).setOnClickListener {
            hideSoftKeyboard(view.context, it)
            cityPickerView.showCityPicker()
        }
        // The region check is left out here, so its error first appears when an address is posted
        // or when save is pressed.
        validateSubAddressInput()
        validateNameInput()
        validatePhoneInput()
        view.findViewById<TextInputEditText>(R.id.vNameInputText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Clears the message while the user types; losing focus runs the check again.
                view.findViewById<TextInputLayout>(R.id.vNameInputLayout).error = ""
            }else{
                validateNameInput()
            }
        }
        view.findViewById<TextInputEditText>(R.id.vPhoneInputText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.findViewById<TextInputLayout>(R.id.vPhoneInputLayout).error = ""
            }else{
                validatePhoneInput()
            }
        }
        view.findViewById<TextInputEditText>(R.id.vSubAddressInputText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.findViewById<TextInputLayout>(R.id.vSubAddressInputLayout).error = ""
            }else{
                validateSubAddressInput()
            }
        }
        // Every validator runs first so that all four isErrorEnabled flags are current before they
        // are read.
        view.findViewById<Button>(R.id.vSaveAddress).setOnClickListener { it ->
            validateAddressText()
            validateNameInput()
            validatePhoneInput()
            validateSubAddressInput()
            if (!view.findViewById<TextInputLayout>(R.id.vAddressInputLayout).isErrorEnabled
                    && !view.findViewById<TextInputLayout>(R.id.vNameInputLayout).isErrorEnabled
                    && !view.findViewById<TextInputLayout>(R.id.vPhoneInputLayout).isErrorEnabled
                    && !view.findViewById<TextInputLayout>(R.id.vSubAddressInputLayout).isErrorEnabled) {

                // Hides the keyboard only after every check has passed.
                hideSoftKeyboard(view.context, it)

                val name = view.findViewById<TextInputEditText>(R.id.vNameInputText).text.toString()
                val isDefault =  view.findViewById<CheckBox>(R.id.vIsDefaultAddressCheckBox).isChecked
                val lastUsedDate =  Date()
                val countryCode = Locale.CHINA.displayName
                // These locals shadow the picked beans; only their toString() text is stored in
                // the Address.
                val province = province.toString()
                val city = city.toString()
                val district = district.toString()
                val street = view.findViewById<TextInputEditText>(R.id.vSubAddressInputText).text.toString()
                // Postal code and email are always saved empty, since the form has no fields for
                // them.
                val postalCode = ""
                val cellphone = view.findViewById<TextInputEditText>(R.id.vPhoneInputText).text.toString()
                val email = ""
                val address = Address(
                        name,
                        isDefault,
                        lastUsedDate,
                        countryCode,
                        province,
                        city,
                        district,
                        street,
                        postalCode,
                        cellphone,
                        email
                )
                //update address
                if (addressData.value != null) {
                    // The value is read again because addressData is mutable; the inner null check
                    // keeps the smart cast valid. Example: if an address with id 7 was posted, the
                    // newly built Address gets id 7 and goes to updateAddress.
                    val _address = addressData.value
                    if (_address != null) {
                        address.id = _address.id
                        viewModel.updateAddress(address)
                    }
                } else {//save address
                    viewModel.saveAddress(address)
                }
            } else {
                toast(view.context,getString(R.string.toast_fill_information))
            }
        }
        // Only the success branch is handled, so a failed save or update shows no message here.
        viewModel.saveAddressJob.observe(this, Observer{ result ->
            result?.resolve(
                    onSuccess = {
                        toast(context, getString(R.string.toast_add_address_success))
                    }
            )
        })
        viewModel.updateAddressJob.observe(this, Observer{ result ->
            result?.resolve(
                    onSuccess = {
                        toast(context, getString(R.string.toast_update_address_success))
                    }
            )
        })
    }

    /**
     * Reads no view text; it depends only on the three region fields set by the picker or by a
     * posted address.
     */
    private fun validateAddressText() {
        // Does nothing when the fragment has no view, which makes it safe to call from callbacks
        // that fire after the view is gone.
        view?.let {
            if (city == null || province == null || district == null) {
                it.findViewById<TextInputLayout>(R.id.vAddressInputLayout).isErrorEnabled = true
                it.findViewById<TextInputLayout>(R.id.vAddressInputLayout).error = getString(R.string.error_edit_address_no_address)
            } else {
                it.findViewById<TextInputLayout>(R.id.vAddressInputLayout).isErrorEnabled = false
            }
        }
    }

    private fun validateSubAddressInput() {
        view?.let {
            val text = it.findViewById<TextInputEditText>(R.id.vSubAddressInputText).text
            val layout = it.findViewById<TextInputLayout>(R.id.vSubAddressInputLayout)
            // isNullOrEmpty treats whitespace as content, so a street of a single space passes the
            // check.
            if (text.isNullOrEmpty()) {
                layout.error = getString(R.string.error_edit_address_no_details)
                layout.isErrorEnabled = true
            } else {
                layout.isErrorEnabled = false
            }
        }
    }

    private fun validatePhoneInput() {
        view?.let {
            val text = it.findViewById<TextInputEditText>(R.id.vPhoneInputText).text
            val layout = it.findViewById<TextInputLayout>(R.id.vPhoneInputLayout)
            if (text.isNullOrEmpty()) {
                layout.isErrorEnabled = true
                layout.error = getString(R.string.error_edit_address_no_phone)
            } else {
                layout.isErrorEnabled = false
            }
        }
    }

    /**
     * It follows the same pattern as the phone check, turning the error on for empty text and off
     * otherwise.
     */
    private fun validateNameInput() {
        view?.let {
            val text = it.findViewById<TextInputEditText>(R.id.vNameInputText).text
            val layout = it.findViewById<TextInputLayout>(R.id.vNameInputLayout)
            if (text.isNullOrEmpty()) {
                layout.isErrorEnabled = true
                layout.error = getString(R.string.error_edit_address_no_phone)
            } else {
                layout.isErrorEnabled = false
            }
        }
    }

    /*
城市选择器监听器
 */
    private val cityPickerListener = object :OnCityItemClickListener(){
        // Any of the three arguments may be null, and a null one makes validateAddressText report
        // the region as missing.
        override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
            this@AddressEditorFragment.province = province
            this@AddressEditorFragment.city = city
            this@AddressEditorFragment.district = district
            view?.let {
                // The safe call on findViewById leaves the text unchanged if the layout has no
                // region view.
                it.findViewById<TextView>(R.id.vAddressText)?.text = getString(R.string.text_address,province,city,district)
            }
            validateAddressText()
        }

        override fun onCancel() {
            Timber.i("cancelled")
        }
    }
    /**
     * Declares a Dagger module whose ContributesAndroidInjector method generates an injector for
     * this fragment.
     */
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment():AddressEditorFragment
    }

}

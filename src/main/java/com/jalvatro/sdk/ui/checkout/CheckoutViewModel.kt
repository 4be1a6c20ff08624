/*
 * Holds the checkout screen's choices and passes them to checkOutRepo. The address starts from the
 * DAO's default-address stream and is replaced by selectAddress. Setting payment forwards the
 * method at once. order() gives the repo the current address just before asking it to place the
 * order, so the repo always orders with the address picked last.
 */
package com.jalvatro.sdk.ui.checkout

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModel
import com.jalvatro.sdk.data.model.constants.Payment
import com.jalvatro.sdk.data.room.dao.AddressDAO
import com.jalvatro.sdk.data.room.entity.Address
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.TaskLiveData

class CheckoutViewModel(private val addressDAO: AddressDAO, private val checkOutRepo: CheckOutRepo) : ViewModel() {

    /** The default address until another one is picked. */
    val address = MediatorLiveData<Address>().apply {
        // The default only fills an empty value, so once selectAddress has posted another address,
        // later emissions of the default are ignored.
        addSource(addressDAO.getDefaultData()) { if (value == null) value = it }
    }

    var payment: Payment = Payment.ALIPAY
        set(value) {
            field = value
            checkOutRepo.setPaymentMethod(value)
        }

    /** Postage and shipping methods for the cart. */
    fun init() = checkOutRepo.init()

    fun selectShippingMethod(index: Int) = checkOutRepo.selectShippingMethodByIndex(index)

    fun usePromotion(code: String) = checkOutRepo.usePromotion(code)

    fun selectAddress(id: Long) {
        // The DAO lookup runs on the background executor, so the result is sent with postValue. An
        // unknown id gives null and leaves the current address unchanged.
        TBExecutors.background.execute { addressDAO.getAddress(id)?.let { address.postValue(it) } }
    }

    /** Places the order; without an address it is refused. */
    fun order(): TaskLiveData<CheckOutRepo.OrderResult> {
        val picked = address.value ?: return object : TaskLiveData<CheckOutRepo.OrderResult>() {
            override fun doInBackground() = postError(NO_ADDRESS)
        }
        checkOutRepo.setAddress(picked)
        return checkOutRepo.order()
    }

    companion object {
        const val NO_ADDRESS = "no address"
    }
}

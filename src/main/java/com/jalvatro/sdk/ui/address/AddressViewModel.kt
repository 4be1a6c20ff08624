/*
 * Exposes address loading, saving and updating as LiveData driven by private trigger LiveData.
 * Each public method sets a trigger value, and switchMap then calls the matching AddressRepo
 * method and forwards the LiveData it returns. Results only flow while something observes
 * addresses, saveAddressJob or updateAddressJob, because switchMap only runs its function while it
 * has an active observer.
 */
package com.jalvatro.sdk.ui.address

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations

import com.jalvatro.sdk.data.repo.AddressRepo
import com.jalvatro.sdk.data.room.entity.Address
import com.jalvatro.sdk.job.task.TaskLiveData

class AddressViewModel internal constructor(private val addressRepo: AddressRepo) {

    private val loadAddressTrigger = MutableLiveData<Int>()
    /**
     * Each new trigger value drops the previous repo LiveData, so results from an earlier load
     * stop being forwarded.
     */
    val addresses: LiveData<List<Address>> = Transformations.switchMap(loadAddressTrigger) {
        addressRepo.loadAddress()
    }


    private val saveAddressTrigger = MutableLiveData<Address>()
    val saveAddressJob: LiveData<TaskLiveData.Result<Any>> = Transformations.switchMap(saveAddressTrigger) {
        addressRepo.saveAddress(it)
    }

    private val updateAddressTrigger = MutableLiveData<Address>()
    val updateAddressJob: LiveData<TaskLiveData.Result<Boolean>> = Transformations.switchMap(updateAddressTrigger) {
        addressRepo.updateAddress(it)
    }

    fun loadAddress() {
        // The value 1 carries no meaning. setValue dispatches even when the value is unchanged, so
        // repeated calls reload, and it must run on the main thread.
        loadAddressTrigger.value = 1
    }

    fun saveAddress(address: Address) {
        saveAddressTrigger.value = address
    }

    fun updateAddress(address: Address) {
        updateAddressTrigger.value = address
    }

}

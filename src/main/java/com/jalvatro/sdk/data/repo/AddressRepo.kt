/*
 * Exposes stored addresses as LiveData straight from the DAO, and runs saves and updates as
 * background TaskLiveData tasks that write the row, mark it default if flagged, then post a
 * result.
 */
package com.jalvatro.sdk.data.repo

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.data.room.dao.AddressDAO
import com.jalvatro.sdk.data.room.entity.Address
import com.jalvatro.sdk.job.task.TaskLiveData

/**
 * Address Repository
 *
 */
internal class AddressRepo(private val addressDAO: AddressDAO) {

    fun loadAddress(): LiveData<List<Address>> {

        return addressDAO.getAllData()
    }

    fun saveAddress(address: Address): TaskLiveData<Any> {

        return object: TaskLiveData<Any>() {

            override fun doInBackground() {

                // Stores the id returned by add on the address before setAsDefault, so that call
                // gets the new row's id.
                address.id = addressDAO.add(address)
                if (address.isDefault)
                    addressDAO.setAsDefault(address)
                postSuccess(address.id)
            }
        }
    }

    fun updateAddress(address: Address): TaskLiveData<Boolean> {

        return object: TaskLiveData<Boolean>() {

            override fun doInBackground() {

                addressDAO.update(address)
                if (address.isDefault)
                    addressDAO.setAsDefault(address)
                // Posts true once the update and any default step finish.
                postSuccess(true)
            }
        }
    }
}

/*
 * Lists products only on demand: writing to loadTrigger makes switchMap call
 * repository.getProducts() and relay that LiveData through productsData, so nothing loads before
 * init().
 */
package com.jalvatro.app.ui.product

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.job.task.TaskLiveData

class ProductsViewModel(private val repository: ProductsRepo) : ViewModel() {

    private val loadTrigger = MutableLiveData<Int>()
    val productsData: LiveData<TaskLiveData.Result<List<ProductInfo>>> = Transformations.switchMap(loadTrigger) { repository.getProducts() }!!

    fun init() {
        // Setting any value, even 1 again, fires switchMap anew, so each init() call makes the
        // repository produce a fresh LiveData.
        loadTrigger.value = 1
    }
}

/*
 * Base fragment that asks the application's component to inject it during onCreate, then builds
 * ViewModels of a requested class from viewModelFactory, scoped to this fragment.
 */
package com.jalvatro.sdk

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment

open class BaseSupportFragment : Fragment() {

    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.application as JalvatroApplication).appComponent.inject(this)
    }

    /**
     * viewModelFactory must be assigned before this is called; reading the lateinit field earlier
     * throws.
     */
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return ViewModelProviders.of(this, viewModelFactory)[modelClass]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Resolves ViewModel instances from a Dagger-built map of providers keyed by class, and serves as
 * the ViewModelProvider.Factory bound in ViewModelModule.
 */
package com.jalvatro.app.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * Creates each ViewModel from the provider that is injected for its class.
 */
class CleenViewModelFactory @Inject constructor(
        private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.i("create viewmodel : $modelClass")
        // An exact class key wins first.
        var creator = providers[modelClass]
        if (creator == null) {
            // Otherwise the first key that is modelClass or a subtype is used, so asking for a
            // base class returns whichever subclass provider the map iteration reaches first.
            for ((key, value) in providers) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // A provider failure is logged to Crashlytics, then rethrown wrapped in RuntimeException.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            Crashlytics.logException(e)
            throw RuntimeException(e)
        }
    }

}

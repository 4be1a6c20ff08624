package com.jalvatro.app.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import javax.inject.Provider

import timber.log.Timber

/**
 * Providers map is always empty here, so create always throws IllegalArgumentException.
 */
class CleenViewModelFactory constructor() : ViewModelProvider.Factory {

    companion object {
        private val providers: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.i("create viewmodel : $modelClass")
        // Exact class lookup first; the loop below falls back to the first assignable registered
        // class.
        var creator = providers[modelClass]
        if (creator == null) {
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

        return try {
            // Provider failures are logged to Crashlytics, then rethrown wrapped in
            // RuntimeException.
            creator.get() as T
        } catch (e: Exception) {
            Crashlytics.logException(e)
            throw RuntimeException(e)
        }
    }

}

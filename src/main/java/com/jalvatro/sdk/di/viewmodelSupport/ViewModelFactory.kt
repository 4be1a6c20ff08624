/*
 * Creates view models for the lifecycle library from an injected map of class-to-provider entries.
 * A lookup tries the exact class first, then the first registered class assignable to the
 * requested one, and an unknown class throws IllegalArgumentException.
 */
package com.jalvatro.sdk.di.viewmodelSupport

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.crashlytics.android.Crashlytics

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

class ViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.i("create view model : $modelClass")
        var creator = creators[modelClass]
        if (creator == null) {
            // fall back to any registered class that is a subtype of modelClass
            for((key, value) in creators.entries) {
                // The map's iteration order decides which subtype wins when several registered
                // classes match.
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
            creator.get() as T
        } catch (e: Exception) {
            // Any provider failure is logged before being wrapped, so the caller gets a
            // RuntimeException with the original as its cause.
            Crashlytics.logException(e)
            throw RuntimeException(e)
        }

    }
}

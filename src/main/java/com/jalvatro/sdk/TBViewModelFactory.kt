/*
 * Creates view models for ViewModelProvider by asking TBRepoFactory for the matching repository
 * and passing it to the constructor.
 */
package com.jalvatro.sdk

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.jalvatro.sdk.calendar.CalendarTBRepo
import com.jalvatro.sdk.calendar.CalendarViewModel

class TBViewModelFactory constructor(private val tbRepoFactory: TBRepoFactory) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CalendarViewModel::class.java)) {
            val tbRepo = tbRepoFactory.getRepo(modelClass)
            // The cast to CalendarTBRepo matches what getRepo returns for the same class check.
            // The cast to T is unchecked.
            return CalendarViewModel(tbRepo as CalendarTBRepo) as T
        } else {
            // Classes with no matching view model throw instead of returning null.
            throw IllegalArgumentException("ViewMode(${modelClass.simpleName}) not found")
        }
    }
}

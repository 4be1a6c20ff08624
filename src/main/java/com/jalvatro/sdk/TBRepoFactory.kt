/*
 * Picks a repository for a view-model class and wires it with the context, both executors and the
 * DAO factory.
 */
package com.jalvatro.sdk

import android.content.Context
import com.jalvatro.sdk.calendar.CalendarTBRepo
import com.jalvatro.sdk.calendar.CalendarViewModel
import java.util.concurrent.Executor

class TBRepoFactory constructor(private val context: Context,
                                private val executor: Executor,
                                private val singleThreadExecutor: SingleThreadExecutor,
                                private val tbDaoFactory: TBDaoFactory) {

    fun <T> getRepo(viewModelClass: Class<T>): TBRepo {
        when {
            // The check passes when the argument is CalendarViewModel or any supertype of it, so
            // ViewModel itself also matches. Any other class throws IllegalArgumentException.
            viewModelClass.isAssignableFrom(CalendarViewModel::class.java) -> {
                return CalendarTBRepo(context, tbDaoFactory.calendarDao, executor, singleThreadExecutor)
            }

            else -> throw IllegalArgumentException("TBRepo for ${viewModelClass.simpleName} not found")
        }
    }
}

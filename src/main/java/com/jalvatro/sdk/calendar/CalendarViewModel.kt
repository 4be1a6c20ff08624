/*
 * Thin ViewModel that forwards each call to `CalendarTBRepo`. Each call returns a new LiveData and
 * starts new background work, so calling it again, for example after a configuration change,
 * repeats that work instead of reusing earlier results.
 */
package com.jalvatro.sdk.calendar

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.jalvatro.sdk.services.domain.Product
import com.jalvatro.sdk.services.domain.ShoppingCartItem

class CalendarViewModel(private val calendarRepo: CalendarTBRepo) : ViewModel() {

    fun getUICalendarModel(product: Product): LiveData<UICalendarModel> {
        return calendarRepo.getUICalendarModel(product)
    }

    fun produceCalendarProduct(uiCalendarModel: UICalendarModel): LiveData<CalendarProduceTaskStatus> {
        return calendarRepo.produceCalendar(uiCalendarModel)
    }

    fun addProducedCalendarToShoppingCart(product: Product,
                                          producedCalendarModel: ProducedCalendarModel): LiveData<ShoppingCartItem> {
        return calendarRepo.addProducedCalendarToShoppingCart(product, producedCalendarModel)
    }

}

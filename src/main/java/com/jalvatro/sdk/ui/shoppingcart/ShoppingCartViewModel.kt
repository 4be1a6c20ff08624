/*
 * Gives the UI the repository's cart-item and total-price tasks, and passes quantity changes and
 * deletions through. The repository is loaded as soon as the view model is created.
 */
package com.jalvatro.sdk.ui.shoppingcart

import android.arch.lifecycle.ViewModel
import com.jalvatro.sdk.data.model.ShoppingCartItemInfo
import com.jalvatro.sdk.data.repo.ShoppingCartRepo
import com.jalvatro.sdk.job.Task

class ShoppingCartViewModel(private val shoppingCartRepo: ShoppingCartRepo) : ViewModel() {

    init {
        shoppingCartRepo.load()
    }

    val items: Task<List<ShoppingCartItemInfo>> = shoppingCartRepo.getItemsInfoTask
    val totalPrice: Task<Float> = shoppingCartRepo.getTotalPriceTask

    /** Starts following the cart; both tasks post again on every change of it. */
    fun load() {
        items.execute()
        totalPrice.execute()
    }

    /**
     * Sends the new absolute quantity, not a step, to changeQuality.
     */
    fun changeQuantity(shoppingCartItemId: Long, quantity: Int) = shoppingCartRepo.changeQuality(shoppingCartItemId, quantity)

    fun delete(shoppingCartItemId: Long) = shoppingCartRepo.delete(shoppingCartItemId)
}

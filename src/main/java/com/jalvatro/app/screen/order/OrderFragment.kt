/*
 * Base for order pages: the host sets userOrders, which is null until then, and reads getPageTitle
 * for the tab.
 */
package com.jalvatro.app.screen.order

import android.support.v4.app.Fragment
import com.jalvatro.sdk.services.domain.UserOrder

/**
 * A page of the user's orders: the host hands in the orders, the page's tab shows its title.
 */
abstract class OrderFragment : Fragment() {
    var userOrders: List<UserOrder>? = null

    abstract fun getPageTitle(): String
}

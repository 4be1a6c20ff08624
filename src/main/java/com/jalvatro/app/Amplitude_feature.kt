/*
 * Extension functions on AmplitudeClient that record the app's analytics. login and logout set or
 * drop the identity that later events are tied to, and every other function logs one fixed event
 * name, a few adding a JSONObject of properties. No call order is required between them, but
 * events logged after login carry the account's username as user id until logout clears it.
 */
package com.jalvatro.app

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.jalvatro.app.account.JalvatroAccount
import com.jalvatro.sdk.services.domain.Product
import org.json.JSONObject

fun AmplitudeClient.login(account: JalvatroAccount) {
    // The account username serves as the Amplitude user id as well as a user property.
    this.userId = account.username
    // This is sent after the user id is set, so the identify goes out under this account's id.
    val identify = Identify().add("avatar", account.avatar)
                             .add("name", account.username)
    this.identify(identify)
}

/**
 * Clearing the user id and regenerating the device id keeps later events from being tied to the
 * logged-out user or device.
 */
fun AmplitudeClient.logout() {
    userId = null
    regenerateDeviceId()
}

/**
 * Cleen Evens
 */
fun AmplitudeClient.cleen_app_launch() {
    logEvent("cleen-app-launch")
}

fun AmplitudeClient.home_view_createbook() {
    logEvent("home-view-createbook")
}

fun AmplitudeClient.home_view_settings() {
    logEvent("home-view-settings")
}

/**
 * Menu Events
 */

fun  AmplitudeClient.menu_draft() {
    // Logs "menu-mydraft", which is not built from the function's own name.
    logEvent("menu-mydraft")

}
fun  AmplitudeClient.menu_mybook() {
    logEvent("menu-mybook")

}

fun  AmplitudeClient.menu_giveticket() {
    logEvent("menu-giveticket")

}
fun  AmplitudeClient.menu_coupon() {
    logEvent("menu-coupon")

}
fun  AmplitudeClient.menu_myorder() {
    logEvent("menu-myorder")

}
fun  AmplitudeClient.menu_contact_us_meiqia() {
    logEvent("menu-contact-us-meiqia")

}


fun AmplitudeClient.mybooks_click_album() {
    logEvent("mybooks-click-album")
}

fun AmplitudeClient.mybooks_click_more() {
    logEvent("mybooks-click-more")
}

/**
 * The order, delete and share variants send one event name and differ only in the "action"
 * property.
 */
fun AmplitudeClient.mybooks_click_more_next_order() {
    // A fresh JSONObject is made on each call, so the action of one call never leaks into another.
    val params = JSONObject()
    params.put("action","order")
    logEvent("mybooks-click-more-next", params)
}
fun AmplitudeClient.mybooks_click_more_next_delete() {
    val params = JSONObject()
    params.put("action","delete")
    logEvent("mybooks-click-more-next", params)
}
fun AmplitudeClient.mybooks_click_more_next_share() {
    val params = JSONObject()
    params.put("action","share")
    logEvent("mybooks-click-more-next", params)
}

fun AmplitudeClient.list_view_open_book() {
    logEvent("list-view-open-book")
}

fun AmplitudeClient.list_view_create_book_nav() {
    logEvent("list-view-create-book-nav")
}

/**
 * The type string is passed through unchanged as the "type" property.
 */
fun AmplitudeClient.product_select_type(type: String) {
    val params = JSONObject()
    params.put("type", type)
    logEvent("product-select-type", params)
}


/**
 * Sends the product name and sku so intro views can be grouped per product.
 */
fun AmplitudeClient.product_select_sku_intro(product: Product) {
    val params = JSONObject()
    // If name or sku is null, org.json's put drops that key instead of failing, and the event is
    // sent without it.
    params.put("name", product.name)
    params.put("sku", product.sku)
    logEvent("product-select-sku-intro", params)
}


/**
 * Same properties as product_select_sku_intro, under a separate event name.
 */
fun AmplitudeClient.product_select_photos(product: Product) {
    val params = JSONObject()
    params.put("name", product.name)
    params.put("sku", product.sku)
    logEvent("product-select-photos", params)
}

/**
 * The sdk_checkout functions send bare events, and nothing here enforces an order between start,
 * submit and result, so a funnel built on them depends on when callers log them.
 */
fun AmplitudeClient.sdk_checkout_start() {
    logEvent("sdk-checkout-start")
}
fun AmplitudeClient.sdk_checkout_submit_cart() {
    logEvent("sdk-checkout-submit-cart")
}
fun AmplitudeClient.sdk_checkout_final_submit() {
    logEvent("sdk-checkout-final-submit")
}
fun AmplitudeClient.sdk_checkoutview_order_success() {
    logEvent("sdk-checkoutview-order-success")
}
fun AmplitudeClient.sdk_checkoutview_order_failure() {
    logEvent("sdk-checkoutview-order-failure")
}
fun AmplitudeClient.sdk_checkout_use_coupon() {
    logEvent("sdk-checkout-use-coupon")
}
fun AmplitudeClient.sdk_checkout_change_ship_method() {
    logEvent("sdk-checkout-change-ship-method")
}
/**
 * This is a separate event from sdk_checkout_change_ship_method, and neither carries the chosen
 * method.
 */
fun AmplitudeClient.sdk_checkout_set_shipping_method() {
    logEvent("sdk-checkout-set-shipping-method")
}

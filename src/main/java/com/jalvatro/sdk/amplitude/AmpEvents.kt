/*
 * Turns app and print-SDK user actions into named Amplitude analytics events through extension
 * functions on AmplitudeClient. Callers get the default client from amp() and call one function
 * per action. Most functions make a single logEvent call, either bare or with a JSONObject of
 * properties built from their arguments. Only login and logout change identity rather than log an
 * event: login sets a hashed user id and profile properties, and logout clears the id and
 * regenerates the device id. The client is the only state the functions share.
 */
package com.jalvatro.sdk.amplitude

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import java.security.MessageDigest
import java.util.Date
import org.json.JSONObject

/**
 * Returns the default Amplitude client on every call, so an event can be logged in one expression
 * such as amp().home_notice().
 */
inline fun amp() = Amplitude.getInstance()

/**
 * The SKU is stored under both "productSKU" and "sku", so either key finds it. isAuto is turned
 * into the string "auto" or "simple". source falls back to "product-print" when the caller omits
 * it.
 */
fun AmplitudeClient.sdk_product_print_init(isAuto: Boolean, sku: String, pageCount: Int, photoCount: Int, editTime: Date, source:String = "product-print") {
    val properties = JSONObject()
    properties.put("productSKU", sku)
    properties.put("source", source)
    properties.put("sku", sku)
    properties.put("page-photo-count", pageCount)
    properties.put("total-photo-count", photoCount)
    properties.put("edit-time", editTime)
    properties.put("layout-mode", if (isAuto) "auto" else "simple")
    logEvent("sdk-product-print-init", properties)
}

fun AmplitudeClient.giveticket_view_share() = logEvent("giveticket-view-share")

fun AmplitudeClient.help_view(type: String) = logEvent("help-view", JSONObject().put("type", type))

fun AmplitudeClient.sdk_pageview_back() = logEvent("sdk-pageview-back")

/**
 * The user id is the SHA-256 hex of the token rather than the token itself, so the same token
 * always maps to the same id. The name and avatar URL are sent separately as Identify operations
 * on the user's properties.
 */
fun AmplitudeClient.login(username: String, token: String, avatarUrl: String) {
    setUserId(sha256Hex(token))
    identify(Identify().add("name", username).add("avatar", avatarUrl))
}

/**
 * The digest is 32 bytes, and "%02x" renders each byte as two lowercase hex digits, negative bytes
 * included (for example, -1 becomes "ff"). The result is therefore always 64 characters, even for
 * an empty input.
 */
private fun sha256Hex(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/**
 * The user id is cleared and a new device id is generated, so later events link to neither the
 * previous user nor the previous device id.
 */
fun AmplitudeClient.logout() {
    setUserId(null)
    regenerateDeviceId()
}

fun AmplitudeClient.cleen_app_launch() = logEvent("cleen-app-launch")

fun AmplitudeClient.sdk_couponview_add_coupon() = logEvent("sdk-couponview-add-coupon")

fun AmplitudeClient.sdk_couponview_input_cancel() = logEvent("sdk-couponview-input-cancel")

fun AmplitudeClient.sdk_couponview_input_done() = logEvent("sdk-couponview-input-done")

fun AmplitudeClient.sdk_checkout_add_coupon() = logEvent("sdk-checkout-add-coupon")

/**
 * The caller's label becomes the event's single "label" property. The checkout submit and
 * order-success events below do the same.
 */
fun AmplitudeClient.sdk_checkout_use_coupon(label :String) = logEvent("sdk-checkout-use-coupon", JSONObject().put("label", label))

fun AmplitudeClient.product_select_type(productName: String, type: String) = logEvent("product-select-type", JSONObject().put("productName", productName).put("type", type))

fun AmplitudeClient.product_select_sku_intro(name:String, productName: String, type: String) = logEvent("product-select-sku-intro", JSONObject().put("name", name).put("productName", productName).put("type", type))

/**
 * The product name is sent under "name", not "productName" as in most other product events. origin
 * defaults to "home view".
 */
fun AmplitudeClient.product_select_photos(productName: String, sku:String, origin : String = "home view", pageViewed : String, timeUsed : Long) = logEvent("product-select-photos", JSONObject().apply {
    put("name", productName)
    put("sku", sku)
    put("time-used", timeUsed)
    put("page-viewed", pageViewed)
    put("origin", origin)
})

fun AmplitudeClient.sdk_checkout_start() = logEvent("sdk-checkout-start")

fun AmplitudeClient.sdk_checkout_submit_cart() = logEvent("sdk-checkout-submit-cart")

fun AmplitudeClient.sdk_checkout_final_submit(label: String) = logEvent("sdk-checkout-final-submit",
    JSONObject().put("label", label))

fun AmplitudeClient.sdk_chectoutview_order_success(label: String) = logEvent("sdk-chectoutview-order-success",
    JSONObject().put("label", label))

fun AmplitudeClient.sdk_checkoutview_order_failure() = logEvent("sdk-checkoutview-order-failure")

fun AmplitudeClient.sdk_checkout_change_ship_method() = logEvent("sdk-checkout-change-ship-method")

fun AmplitudeClient.sdk_checkout_set_shipping_method() = logEvent("sdk-checkout-set-shipping-method")

fun AmplitudeClient.sdk_preview_change_privacy() = logEvent("sdk-preview-change-privacy")

fun AmplitudeClient.sdk_preview_addtocart() = logEvent("sdk-preview-addtocart")

fun AmplitudeClient.sdk_preview_publish() = logEvent("sdk-preview-publish")

fun AmplitudeClient.sdk_preview_publish_success() = logEvent("sdk-preview-publish-success")

fun AmplitudeClient.sdk_preview_publish_login_success() = logEvent("sdk-preview-publish-login-success")

fun AmplitudeClient.sdk_preview_publish_login() = logEvent("sdk-preview-publish-login")

fun AmplitudeClient.sdk_preview_cancel() = logEvent("sdk-preview-cancel")

fun AmplitudeClient.sdk_show_preview() = logEvent("sdk-show-preview")

fun AmplitudeClient.sdk_product_print_lowres_fix() = logEvent("sdk-product-print-lowres-fix")

fun AmplitudeClient.sdk_product_print_lowres_error() = logEvent("sdk-product-print-lowres-error")

fun AmplitudeClient.sdk_product_print_need_pages_error() = logEvent("sdk-product-print-need-pages-error")

fun AmplitudeClient.sdk_product_print_need_pages_add_story() = logEvent("sdk-product-print-need-pages-add-story")

fun AmplitudeClient.sdk_product_print_need_pages_add_page() = logEvent("sdk-product-print-need-pages-add-page")

fun AmplitudeClient.coupon_did_select() = logEvent("coupon-did-select")

fun AmplitudeClient.home_view_create_book() = logEvent("home-view-create-book")

fun AmplitudeClient.home_click_faq() = logEvent("home-click-faq")

fun AmplitudeClient.home_view_tab_bar(target: String) = logEvent("home-view-tab-bar", JSONObject().put("target", target))

fun AmplitudeClient.home_notice() = logEvent("home-notice")

fun AmplitudeClient.home_view_help() = logEvent("home-view-help")

fun AmplitudeClient.home_click_morebooks() = logEvent("home-click-morebooks")

fun AmplitudeClient.home_view_create_story(source:String = "tab-bar") = logEvent("home-view-create-story", JSONObject().put("source", source))

/**
 * The id is sent under the key "banner_id" with an underscore, while home_view_story below uses
 * "id".
 */
fun AmplitudeClient.home_click_banner(bannerId: Long) = logEvent("home-click-banner", JSONObject().put("banner_id", bannerId))

fun AmplitudeClient.home_view_story(storyId: Long) = logEvent("home-view-story", JSONObject().put("id", storyId))

/**
 * This event name uses underscores, unlike the hyphenated names around it, so any query has to
 * match this exact string.
 */
fun AmplitudeClient.home_bottom_bar_plus_button() = logEvent("home_bottom_bar_plus_button")

fun AmplitudeClient.home_view_clean_photo() =  logEvent("home-view-clean-photo")

fun AmplitudeClient.home_view_settings() =  logEvent("home-view-settings")

fun AmplitudeClient.sdk_product_print_lowres_ignore() = logEvent("sdk-product-print-lowres-ignore")

/**
 * This event sends an empty property object instead of calling the no-property overload.
 */
fun AmplitudeClient.sdk_preview_share() = logEvent("sdk-preview-share", JSONObject())

/**
 * The photo limits are combined into one string, so minPhotos 20 and maxPhotos 40 give "20-40"
 * under photos_range_req.
 */
fun AmplitudeClient.product_finish_select_photos(productName: String, sku: String, minPhotos: Int, maxPhotos: Int, selectedPhotoCount: Int, timeTaken : Long) = logEvent("product-finish-select-photos", JSONObject().apply {
    put("productName", productName)
    put("sku", sku)
    put("photos_range_req", "$minPhotos-$maxPhotos")
    put("time_taken", timeTaken)
    put("photos_selected", selectedPhotoCount)
})

fun AmplitudeClient.sdk_pagevc_photolist() = logEvent("sdk-pagevc-photolist")

fun AmplitudeClient.sdk_pagevc_deletepage() = logEvent("sdk-pagevc-deletepage")

fun AmplitudeClient.sdk_pagevc_addSpreadBefore() = logEvent("sdk-pagevc-addSpreadBefore")

fun AmplitudeClient.sdk_pagevc_addSpreadAfter() = logEvent("sdk-pagevc-addSpreadAfter")

fun AmplitudeClient.sdk_pagevc_addtext() = logEvent("sdk-pagevc-addtext")

/**
 * The name mixes a hyphen and an underscore ("rearrange_pages") and is sent exactly as written.
 */
fun AmplitudeClient.sdk_pagevc_rearrange_pages() = logEvent("sdk-pagevc-rearrange_pages")

fun AmplitudeClient.sdk_pagevc_layout() = logEvent("sdk-pagevc-layout")

fun AmplitudeClient.sdk_open_album() = logEvent("sdk-open-album")

/**
 * The property key "layout type" contains a space. layoutType defaults to "auto", the same word
 * sdk_product_print_init uses for its auto mode.
 */
fun AmplitudeClient.product_select_layout(sku : String, layoutType : String = "auto") = logEvent("product-select-layout", JSONObject().apply {
    put("layout type", layoutType)
    put("sku", sku)
})

fun AmplitudeClient.sdk_lowResView_ignore() = logEvent("sdk-lowResView-ignore")

fun AmplitudeClient.sdk_lowResView_fix() = logEvent("sdk-lowResView-fix")

fun AmplitudeClient.sdk_pagevc_changelayout_swipe() = logEvent("sdk-pagevc-changelayout-swipe")

fun AmplitudeClient.sdk_phonecaseview_print() = logEvent("sdk-phonecaseview-print")

/**
 * Like the phone-case print event above it, this one logs no properties, so the event name is the
 * only sign of which product view the print came from.
 */
fun AmplitudeClient.sdk_calendarview_print() = logEvent("sdk-calendarview-print")

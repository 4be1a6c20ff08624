/*
 * Runs the checkout screen for cart items: it builds a CheckOutOrder from one cart item or the
 * whole cart, asks the server for shipping options, and keeps a CreateOrderRequest in step with
 * the chosen address, shipping way, promotion and payment method. The submit button depends on
 * shippingFeeLoaded, which only the shipping-fee callback sets, so createOrder is called only
 * after a fee response has arrived. A successful createOrder response leads either straight to
 * onPaySuccess when the total is zero, or to Alipay or WeChat payment, whose success also ends in
 * onPaySuccess. onPaySuccess removes the bought items from the cart, marks album items as ordered
 * and opens the success screen before finishing.
 */
package com.jalvatro.app.screen.checkout

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.jalvatro.app.App
import com.jalvatro.app.PromotionPickerActivity
import com.jalvatro.app.R
import com.jalvatro.app.ui.home.HomeActivity as MainActivity
import com.jalvatro.app.sdk_checkout_change_ship_method
import com.jalvatro.app.sdk_checkout_set_shipping_method
import com.jalvatro.app.sdk_checkout_start
import com.jalvatro.app.sdk_checkout_submit_cart
import com.jalvatro.app.sdk_checkout_use_coupon
import com.jalvatro.app.sdk_checkoutview_order_failure
import com.jalvatro.app.utils.Utils
import com.jalvatro.app.views.OneLineValueView
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.CheckOutOrder
import com.jalvatro.sdk.ShoppingCartManager
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.ext.setupAmplitude
import com.jalvatro.sdk.loader.BookLoader
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.payment.alipay.Alipay
import com.jalvatro.sdk.payment.wechat.WechatPay
import com.jalvatro.sdk.services.NetResultReceiver
import com.jalvatro.sdk.services.domain.Address
import com.jalvatro.sdk.services.domain.CreateOrderRequest
import com.jalvatro.sdk.services.domain.CreateOrderResponse
import com.jalvatro.sdk.services.domain.Customer
import com.jalvatro.sdk.services.domain.Promotion
import com.jalvatro.sdk.services.domain.ShippingFeeRequest
import com.jalvatro.sdk.services.domain.ShippingFeeResponse
import com.jalvatro.sdk.services.domain.ShoppingCartItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException

class CheckoutActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key for the id of one cart item to check out; when it is absent,
         * shoppingCartItemId stays -1, and if no cart item has the given id the whole cart is
         * bought.
         */
        val IN_EXTRA_SHOPPING_CART_ITEM_ID = CheckoutActivity::class.java.name + ".IN_EXTRA_SHOPPING_CART_ITEM_ID"
    }

    /**
     * Set only inside the shipping-fee callback; until then the pay button re-requests fees
     * instead of creating an order.
     */
    private var shippingFeeLoaded = false
    /**
     * Lateinit: filled either from the first address-book entry in onCreate or from the address
     * picker result (request code 2), and read by prepareOrderRequest and setupReceiverViews.
     */
    private lateinit var address: Address
    /**
     * Lateinit method id of the chosen shipping way, assigned in the fee callback and copied into
     * orderRequest.shipMethodName by syncOrderRequest.
     */
    private lateinit var shippingMethodName: String
    /**
     * Filled from the createOrder response only for a single-album order and used to build the
     * share link on the success screen.
     */
    private var albumShareUUID: String? = null

    /**
     * Shows or hides the shipping-method list; applyPromotion puts it back on express_layout for
     * promotions without free shipping.
     */
    private val shipMethodToggleListener = View.OnClickListener {
        findViewById<LinearLayout>(R.id.ship_method_root).visibility = if (findViewById<LinearLayout>(R.id.ship_method_root).visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Payload for createOrder: prepareOrderRequest sets its base fields and syncOrderRequest
     * copies the fee values from checkOutOrder into it.
     */
    private val orderRequest = CreateOrderRequest()
    private val checkOutOrder = CheckOutOrder()
    /**
     * Stays -1 when the extra is missing; removeShoppingCartItems uses it to choose between
     * removing one item and removing every checked-out item.
     */
    private var shoppingCartItemId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        setupAmplitude()
        amp().sdk_checkout_start()

        shoppingCartItemId = intent.getIntExtra(IN_EXTRA_SHOPPING_CART_ITEM_ID, -1)
        // Example: extra 7 selects the cart item with id 7 and buys only that item; if no item has
        // that id, every cart item is bought.
        val item = ShoppingCartManager.getInstance().allItems.find { it.id == shoppingCartItemId }
        if (item == null) {
            checkOutOrder.buyAll()
        } else {
            checkOutOrder.buy(item)
        }

        // Tags each checked-out item with the channel value from the app's manifest meta-data; a
        // lookup failure is logged and checkout goes on.
        try {
            for (item in checkOutOrder.shoppingCartItems) {
                val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val bundle = appInfo?.metaData
                // A missing meta-data key leaves channel null.
                item.channel = bundle?.get("UMENG_CHANNEL")?.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TB-DEBUG", "couldn't find application for $packageName")
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setTitle(R.string.book_confirm_order)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // The fee request is sent before the address is known; its callback fills the fee fields,
        // and a failed response finishes the activity.
        updateShippingFee()

        val addresses = Address.getAddressBook(this)
        // With no saved address the picker opens at once with request code 2; if it returns
        // anything other than RESULT_OK, checkout finishes in onActivityResult.
        if (addresses != null && addresses.isNotEmpty()) {
            address = addresses[0]
            refreshAddressViews()
        } else {
            startActivityForResult(Intent(this, AddressBookActivity::class.java), 2)
        }

        findViewById<RelativeLayout>(R.id.address_detail_root).setOnClickListener {
            startActivityForResult(Intent(this, AddressBookActivity::class.java), 2)
        }

        findViewById<OneLineValueView>(R.id.express_layout).setTitle(getString(R.string.shipping_fee))
        findViewById<OneLineValueView>(R.id.express_layout).setValueTextColor(R.color.money_text_color)
        // Same toggle as shipMethodToggleListener; showFreeShipping clears this listener and
        // applyPromotion may restore it.
        findViewById<OneLineValueView>(R.id.express_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.ship_method_root).visibility = if (findViewById<LinearLayout>(R.id.ship_method_root).visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        findViewById<OneLineValueView>(R.id.vPromotion).setOnClickListener {
            val intent = Intent(this@CheckoutActivity, PromotionPickerActivity::class.java)
            // Only the first checked-out item's SKU is sent to the promotion picker, so a checkout
            // with several items is matched against that product; the result comes back under
            // request code 3.
            intent.putExtra(PromotionPickerActivity.IN_PRODUCT_SKU, checkOutOrder.shoppingCartItems.first().product.sku)
            startActivityForResult(intent, 3)
        }

        findViewById<Button>(R.id.upload_and_pay_btn).setOnClickListener {
            // Before any fee response has arrived the button only retries the fee request;
            // createOrder is called only once shippingFeeLoaded is true.
            if (!shippingFeeLoaded) {
                updateShippingFee()
            } else {
                amp().sdk_checkout_submit_cart()
                // orderRequest is sent as it stands, so the address, fees, shipping method and
                // payment method must already be copied into it.
                JalvatroSDK.getInstance().restAPI.createOrder(orderRequest, object : NetResultReceiver<CreateOrderResponse>() {
                    override fun onReceive(response: CreateOrderResponse) {
                        try {
                            // Only the literal result "success" counts; any other value, including
                            // null, shows the submit error.
                            if (response.result != null && response.result == "success") {
                                // For a one-line order whose line has a non-empty album_uuid and
                                // whose only cart item is an album, the UUID is saved on the
                                // matching local book and kept for the share link.
                                if (response.order.line_items!!.size == 1) {
                                    val albumUUID = response.order.line_items!![0].album_uuid
                                    if (albumUUID != null && !albumUUID.isEmpty() && isSingleAlbumOrder()) {
                                        val album = checkOutOrder.shoppingCartItems[0].getContent(Album::class.java)
                                        // The book is found by comparing its albumId with the
                                        // album's id converted to Long; the !! assertions expect
                                        // both the id and the book to exist.
                                        val book = BookLoader.getInstance().getAllBooks().find { it.albumId == album.id!!.toLong() }!!
                                        book.shareUUID = response.order.line_items!![0].album_uuid!!
                                        book.save()
                                        albumShareUUID = book.shareUUID
                                    }
                                }
                                // A total of exactly 0f goes straight to onPaySuccess with no
                                // payment step.
                                if (response.order.total != null && response.order.total == 0f) {
                                    onPaySuccess()
                                } else {
                                    // Any paymentMethod other than "ALIPAY" goes to WeChat; the
                                    // total is passed through Float.toString, so 12.5f is sent as
                                    // "12.5".
                                    if (TextUtils.equals(orderRequest.paymentMethod, "ALIPAY")) {
                                        payWithAlipay(response.order.number!!, response.order.total!!.toString())
                                    } else {
                                        payWithWechat(response.order.number!!, response.order.total!!.toString())
                                    }
                                }
                            } else {
                                showSubmitOrderError()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            showSubmitOrderError()
                        }
                    }
                }).start(this@CheckoutActivity)
            }
        }

        // The two payment rows act as a radio pair: each marks its own checkbox, clears the other
        // and sets paymentMethod.
        findViewById<RelativeLayout>(R.id.alipay_root).setOnClickListener {
            amp().sdk_checkout_set_shipping_method()
            amp().sdk_checkout_change_ship_method()
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.checkbox_marked)
            findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.checkbox_unmarked)
            orderRequest.paymentMethod = "ALIPAY"
        }

        findViewById<RelativeLayout>(R.id.wechat_root).setOnClickListener {
            amp().sdk_checkout_set_shipping_method()
            amp().sdk_checkout_change_ship_method()
            findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.checkbox_marked)
            findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.checkbox_unmarked)
            orderRequest.paymentMethod = "WECHATPAY"
        }
    }

    private fun payWithWechat(orderNumber: String, totalFee: String) {
        // EventBus rejects registering the same subscriber twice, so the check lets the user start
        // WeChat payment again on the same screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The app name from shoppingCartName is sent as the order title.
        WechatPay.create(this).pay(orderNumber, shoppingCartName, totalFee)
    }

    override fun onDestroy() {
        // Unregisters when a WeChat payment left the subscription active, so the bus no longer
        // holds this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Receives the WeChat result posted on the default EventBus and unregisters first, so each
     * payment attempt handles one result; only SUCCESS continues, and FAIL leaves the screen open.
     */
    @Subscribe
    fun wechatPaySuccess(status: WechatPayStatus) {
        EventBus.getDefault().unregister(this)
        when (status) {
            WechatPayStatus.SUCCESS -> onPaySuccess()
            else -> {}
        }
    }

    private fun payWithAlipay(orderNumber: String, totalFee: String) {
        // Alipay gets the app name as both subject and body; onFailure does nothing, so the user
        // stays on this screen.
        Alipay.create(this)
                .pay(orderNumber, shoppingCartName, shoppingCartName, totalFee)
                .resultReceiver(object : Alipay.PayResultReceiver() {
                    override fun onSuccess() {
                        onPaySuccess()
                    }

                    override fun onFailure() {
                    }
                })
                .start()
    }

    private fun showSubmitOrderError() {
        // Logs the failure event and shows a short toast; the screen stays open so the order can
        // be submitted again.
        amp().sdk_checkoutview_order_failure()
        Toast.makeText(this, R.string.submit_order_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks the server for shipping ways for the current cart and rebuilds the shipping list. The
     * first way becomes the default: its cost sets checkOutOrder.shippingFee, the totals are
     * recalculated and copied into orderRequest, and shippingFeeLoaded is set. Any promotion
     * waiting on App is then applied once and cleared.
     */
    private fun updateShippingFee() {
        val shippingFeeRequest = ShippingFeeRequest()
        shippingFeeRequest.shoppingCart = checkOutOrder.order
        JalvatroSDK.getInstance().restAPI
                .calcShippingFee(shippingFeeRequest, object : NetResultReceiver<ShippingFeeResponse>() {

                    override fun onReceive(response: ShippingFeeResponse?) {
                        // A null response or null shippingWays shows a toast and ends checkout.
                        if (response == null || response.shippingWays == null) {
                            Toast.makeText(this@CheckoutActivity, getString(R.string.request_error), Toast.LENGTH_SHORT).show()
                            finish()
                            return
                        }

                        // Clearing first keeps repeated fee requests from the pay button from
                        // adding duplicate rows.
                        findViewById<LinearLayout>(R.id.ship_method_root).removeAllViews()
                        // The drill-down indicator appears only when there is more than one way to
                        // choose from.
                        if (response.shippingWays!!.size > 1) {
                            findViewById<OneLineValueView>(R.id.express_layout).showNextLevelIndicator(true)
                        }
                        for (shippingWay in response.shippingWays!!) {
                            val view = OneLineValueView(this@CheckoutActivity)

                            val shippingMethod = shippingWay.method
                            val shippingName = shippingWay.name
                            val shippingPrice = shippingWay.cost

                            findViewById<LinearLayout>(R.id.ship_method_root).addView(view)
                            view.setTitle(shippingName)
                            view.setValue(currencySymbol + shippingPrice)
                            // Tapping a row applies that way's cost: cost "10" sets shippingFee to
                            // 10.0f and shows "(Name)¥10" in the header; the totals are then
                            // recalculated, the request is synced and the list is hidden.
                            view.setOnClickListener {
                                findViewById<OneLineValueView>(R.id.express_layout).setValue("($shippingName)$currencySymbol$shippingPrice")
                                checkOutOrder.shippingFee = shippingPrice.toFloat()
                                checkOutOrder.updateFee()

                                shippingMethodName = shippingMethod
                                updateTotalPrice()
                                syncOrderRequest()
                                findViewById<LinearLayout>(R.id.ship_method_root).visibility = View.GONE
                            }
                        }

                        // The first returned way is the default until the user taps another row.
                        val defaultShippingWay = response.shippingWays!![0]
                        checkOutOrder.shippingFee = defaultShippingWay.cost.toFloat()
                        checkOutOrder.updateFee()

                        shippingMethodName = defaultShippingWay.method
                        shippingFeeLoaded = true
                        updateTotalPrice()
                        syncOrderRequest()

                        // A promotion stored on App is applied here, after the fees exist, and
                        // then set to null so it is applied only once; the callback calls
                        // applyPromotion when checkOutOrder holds the code and the promotion.
                        if (App.getInstance().promo != null) {
                            val promo = App.getInstance().promo!!
                            checkOutOrder.applyPromotion(this@CheckoutActivity, promo.promo_code!!, Runnable { applyPromotion(checkOutOrder.promotionCode!!, checkOutOrder.promotion!!) })
                            App.getInstance().promo = null
                        }

                        findViewById<OneLineValueView>(R.id.express_layout).setValue("(" + defaultShippingWay.name + ")" + currencySymbol + defaultShippingWay.cost)
                    }
                })
                .showLoading(false)
                .errorMsg(R.string.request_error)
                .start(this@CheckoutActivity)
    }

    /**
     * Unlike the toolbar Up button, the system back key does not call removeShoppingCartItems, so
     * the cart keeps its items.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation closes the screen and deletes the checked-out items from the cart
            // without marking albums as ordered.
            android.R.id.home -> {
                super.onBackPressed()
                removeShoppingCartItems(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    //  删除本次结算的购物车商品
    private fun removeShoppingCartItems(removeAlbum: Boolean) {
        // With a specific item id only that item is removed, otherwise every checked-out item; any
        // exception during removal is caught and ignored.
        try {
            if (shoppingCartItemId != -1) {
                val item = checkOutOrder.shoppingCartItems.find { it.id == shoppingCartItemId }
                removeShoppingCartItem(item, removeAlbum)
            } else {
                for (item in checkOutOrder.shoppingCartItems) {
                    removeShoppingCartItem(item, removeAlbum)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Deletes the cart item; when removeAlbum is true and the product type is 0, the item's album
     * is also flagged ordered and saved through AlbumManager.
     */
    private fun removeShoppingCartItem(item: ShoppingCartItem?, removeAlbum: Boolean) {
        if (item != null) {
            item.delete()
            if (removeAlbum && item.product.type == 0) {
                val album = item.getContent(Album::class.java)
                album.ordered = true
                AlbumManager.getInstance().saveAlbum(album)
            }
        }
    }

    //  处理各页面返回的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> { // 支付结果
                // Only the pay_result string "success" counts; any other value shows the failure
                // toast, and a cancelled result or missing data is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.extras!!.getString("pay_result")
                    val errorMsg = data.extras!!.getString("error_msg")
                    val extraMsg = data.extras!!.getString("extra_msg")
                    if ("success" == result) {
                        onPaySuccess()
                    } else {
                        Toast.makeText(this, R.string.pay_fail, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> { // 选择收件人信息
                when (resultCode) {
                    Activity.RESULT_OK -> if (data != null) {
                        // A returned address replaces the current one and rebuilds the order
                        // request, keeping the chosen paymentMethod.
                        address = data.getSerializableExtra(AddressBookActivity.OUT_EXTRA_ADDRESS) as Address
                        refreshAddressViews()
                    }
                    else -> finish()
                }
            }
            // Promotion picker result: the code goes to checkOutOrder, whose callback updates the
            // promotion view and the request once the promotion is resolved.
            3 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val code = data.getStringExtra(PromotionPickerActivity.OUT_PROMO_CODE)
                    checkOutOrder.applyPromotion(this, code, Runnable { applyPromotion(checkOutOrder.promotionCode!!, checkOutOrder.promotion!!) })
                }
            }
        }
    }

    /**
     * Must run after address is set; it rebuilds orderRequest, then fills the recipient, price and
     * promotion rows and the totals.
     */
    private fun refreshAddressViews() {
        prepareOrderRequest()
        setupReceiverViews()
        setupProductPriceView()
        setupPromotionView()
        updateTotalPrice()
    }

    private fun prepareOrderRequest() {
        orderRequest.apply {
            // The payment method defaults to "ALIPAY" unless WeChat has already been chosen.
            paymentMethod = if (TextUtils.equals(paymentMethod, "WECHATPAY")) "WECHATPAY" else "ALIPAY"
            // Uses checkOutOrder.order, the same cart data that updateShippingFee sends.
            shoppingCart = checkOutOrder.order
            tax = 0
            // Built as "android " followed by the version name, for example "android 1.0".
            sdkVersion = "android " + Utils.getVersionName(this@CheckoutActivity)
            // A new Customer is created on each call, so only the latest address is sent.
            customer = Customer().apply {
                address = this@CheckoutActivity.address
            }
        }
    }

    private fun setupPromotionView() {
        findViewById<OneLineValueView>(R.id.vPromotion).setTitle(getString(R.string.checkout_promo))
        findViewById<OneLineValueView>(R.id.vPromotion).setValueTextColor(resources.getColor(R.color.money_text_color))
        findViewById<OneLineValueView>(R.id.vPromotion).showNextLevelIndicator(true)
    }

    private fun setupProductPriceView() {
        findViewById<OneLineValueView>(R.id.total_price_layout).setTitle(getString(R.string.product_price))
    }

    private fun setupReceiverViews() {
        // The second format argument is always an empty string.
        findViewById<TextView>(R.id.receiver_name).text = String.format(getString(R.string.receiver_name), address.name, "")
        findViewById<TextView>(R.id.receiver_phone).text = String.format(getString(R.string.contact_tel), address.phone)
        findViewById<TextView>(R.id.receiver_address).text = address.displayAddressWithoutRecipient
    }

    /**
     * Shows the products fee in the price row and the overall total in the bottom bar, both with
     * currencySymbol in front; callers recalculate the checkOutOrder fees before calling it.
     */
    fun updateTotalPrice() {
        findViewById<OneLineValueView>(R.id.total_price_layout).setValue("$currencySymbol${checkOutOrder.allProductsFee}")
        findViewById<TextView>(R.id.total_price_bottom).text = "$currencySymbol${checkOutOrder.totalFee}"
    }

    private fun showFreeShipping() {
        findViewById<OneLineValueView>(R.id.express_layout).setValue(getString(R.string.free_shipping))
        // Clearing the listener stops the shipping list from being opened while free shipping
        // applies.
        findViewById<OneLineValueView>(R.id.express_layout).setOnClickListener(null)
    }

    /**
     * Copies the current fee values from checkOutOrder into orderRequest and reads the lateinit
     * shippingMethodName; a null promotion code leaves any earlier promoCode in place.
     */
    fun syncOrderRequest() {
        orderRequest.totalFee = checkOutOrder.totalFee
        orderRequest.allProductsFee = checkOutOrder.allProductsFee
        orderRequest.shipMethodName = shippingMethodName
        orderRequest.shippingFee = checkOutOrder.shippingFee
        val promotionCode = checkOutOrder.promotionCode
        if (promotionCode != null) {
            orderRequest.promoCode = promotionCode
        }
    }

    /**
     * Only the currency "USD" gives "$"; any other value, including null, gives "¥".
     */
    val currencySymbol: String
        get() = if (orderRequest.currency == "USD") "$" else "¥"

    private fun applyPromotion(code: String, promotion: Promotion) {
        amp().sdk_checkout_use_coupon()

        var currency = orderRequest.currency
        // A FlatRate promotion shows its amount in its own preferredCurrency instead of the
        // order's currency.
        if (TextUtils.equals(promotion.type, "FlatRate")) {
            currency = promotion.preferredCurrency
        }

        if (promotion.isIncludeFreeShipping) {
            showFreeShipping()
        } else {
            findViewById<OneLineValueView>(R.id.express_layout).setOnClickListener(shipMethodToggleListener)
        }

        val currencySymbol = if (currency == "USD") '$' else '¥'
        // %S upper-cases the code: code "save10", symbol ¥ and an amount of 10.0 give "(SAVE10) -¥
        // 10.00".
        val promoViewText = String.format("(%S) -%s %.2f", code, currencySymbol, checkOutOrder.calcVoucherAmountFor(promotion))
        findViewById<OneLineValueView>(R.id.vPromotion).setValue(promoViewText)
        // Set directly because syncOrderRequest copies the code only when checkOutOrder has one.
        orderRequest.promoCode = code
        updateTotalPrice()
        syncOrderRequest()
    }

    /**
     * True only for exactly one checked-out item whose product type is 0; it decides both whether
     * the share UUID is stored and whether the book extras are sent on success.
     */
    private fun isSingleAlbumOrder() = checkOutOrder.shoppingCartItems.size == 1 && checkOutOrder.shoppingCartItems[0].product.type == 0

    val shoppingCartName: String
        get() = getString(R.string.app_name)
    /**
     * Values posted to wechatPaySuccess; only SUCCESS finishes checkout.
     */
    enum class WechatPayStatus {
        SUCCESS, FAIL
    }

    private fun onPaySuccess() {
        // Sends an empty message 0 to the home screen's handler, then removes the bought items and
        // marks album items as ordered before opening the success screen.
        MainActivity.uiHandler.sendEmptyMessage(0)
        removeShoppingCartItems(true)
        val intent = Intent(this, PaySuccessActivity::class.java)
        // For a single-album order, the success screen gets the album title and a share URL built
        // from albumShareUUID.
        if (isSingleAlbumOrder()) {
            val album = checkOutOrder.shoppingCartItems[0].getContent(Album::class.java)
            intent.putExtra(PaySuccessActivity.IN_BOOK_TITLE, album.album_title)
            intent.putExtra(PaySuccessActivity.IN_SHARE_URL, "http://photobook.example/a/" + albumShareUUID)
        }
        startActivity(intent)
        // Finishing takes checkout off the back stack after the success screen has been started.
        finish()
    }
}

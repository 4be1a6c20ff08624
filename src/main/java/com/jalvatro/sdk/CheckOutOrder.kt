/*
 * Keeps a checkout selection of cart items apart from the shared cart and works out its fees.
 * buyAll or buy fill the selection and call updateFee, which sums product prices into
 * allProductsFee and then builds totalFee from that sum, shippingFee and any promotion.
 * applyPromotion looks up a code through restAPI and, when it is valid, stores the promotion and
 * recomputes the fees before running the caller's callback. shippingFee is set by callers and only
 * counts once updateFee runs again. order wraps the current selection in a new ShoppingCart.
 */
package com.jalvatro.sdk

import android.app.Activity
import android.widget.Toast

import com.google.gson.Gson
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.photoprints.PhotoPrints
import com.jalvatro.sdk.services.NetResultReceiver
import com.jalvatro.sdk.services.domain.Promotion
import com.jalvatro.sdk.services.domain.PromotionWrapper
import com.jalvatro.sdk.services.domain.ShoppingCart
import com.jalvatro.sdk.services.domain.ShoppingCartItem

import java.math.BigDecimal

/**
 * 该类为处于结账流程中的ShoppingCartItem封装，若直接修改ShoppingCartManager中的ShoppingCartItem会影响用户结账信息，所以使用该类的shoppingCartItems代替。
 */
class CheckOutOrder {
    /**
     * Filled in place and cleared first by buy and buyAll, so it never keeps items from an earlier
     * selection.
     */
    val shoppingCartItems = mutableListOf<ShoppingCartItem>()
    /**
     * Set only by calculateTotalFee; it is clamped to zero and rounded to two decimals.
     */
    var totalFee: Float = 0.toFloat()
        private set
    /**
     * A public var: changing it does not change totalFee until updateFee is called.
     */
    var shippingFee: Float = 0.toFloat()
    var promotionCode: String? = null
    /**
     * Set together with promotionCode by applyPromotion; calculateTotalFee reads it on every
     * update.
     */
    var promotion: Promotion? = null
    var allProductsFee: Float = 0.toFloat()
        private set

    /**
     * Replaces the whole selection with every cart item, then recomputes both fees.
     */
    fun buyAll() {
        shoppingCartItems.clear()
        shoppingCartItems.addAll(ShoppingCartManager.getInstance().allItems)
        updateFee()
    }

    /**
     * Replaces the whole selection, like buyAll, then recomputes both fees.
     */
    fun buy(vararg shoppingCardItems: ShoppingCartItem) {
        shoppingCartItems.clear()
        shoppingCartItems.addAll(shoppingCardItems)
        updateFee()
    }

    /**
     * Products must be summed first, because both totalFee and percentage vouchers are computed
     * from allProductsFee.
     */
    fun updateFee() {
        calculateAllProductsFee()
        calculateTotalFee()
    }

    private fun calculateTotalFee() {
        totalFee = shippingFee + allProductsFee

        // Copied to a local val so the null check smart-casts, since promotion is a mutable
        // property.
        val pto = promotion
        if (pto != null) {
            // Free shipping is removed from the total before the voucher; shippingFee itself is
            // kept, so a later promotion without free shipping charges it again.
            if (pto.isIncludeFreeShipping) {//一个优惠全免邮，优先级最高
                totalFee -= shippingFee
            }
            totalFee -= calcVoucherAmountFor(pto)
        }

        // Example: products 10, shipping 5 and a FlatRate voucher of 20 give 15 - 20 = -5, which
        // becomes 0.
        if (totalFee < 0) {
            totalFee = 0f
        }
        totalFee = roundFee(totalFee)
    }

    private fun calculateAllProductsFee() {
        allProductsFee = 0f
        for (cartItem in shoppingCartItems) {
            // product types: 0 album, 1 photo prints, 2..5 priced per item
            when (cartItem.product.type) {
                0 -> {
                    // Album items whose content cannot be read as an Album are skipped and add
                    // nothing to the sum.
                    val album = cartItem.getContent(Album::class.java) ?: continue
                    val pageNumbers = album.pageNumbers
                    var price = cartItem.product.price.toFloat()
                    // The base price covers 20 pages. Example: 26 pages, price 100 and
                    // pricePerPage 2 give 100 + 6 * 2 = 112 per copy.
                    val additionalPages = pageNumbers - 20
                    if (additionalPages > 0) {
                        // pricePerPage must be non-null for albums over 20 pages, or the !!
                        // throws.
                        price += additionalPages * cartItem.product.pricePerPage!!.toFloat()
                    }
                    val discount = price * 1.0f * 100 / 100
                    allProductsFee += discount * cartItem.quantity
                }
                2, 3, 4, 5 -> {
                    val price = cartItem.product.price.toFloat()
                    allProductsFee += price * cartItem.quantity
                }
                1 -> {
                    val price: Float
                    // The content is parsed as JSON PhotoPrints. The price is the sum of the photo
                    // counts times the unit price, so counts 3 and 2 at 0.5 give 2.5 per item.
                    val photoList = Gson().fromJson(cartItem.getContent(), PhotoPrints::class.java).photoList
                    price = photoList.map { previewPhoto -> previewPhoto.count.toFloat() }.sum() * cartItem.product.price.toFloat()
                    allProductsFee += price * cartItem.quantity
                }
                else -> {
                }
            }
        }
        // Only the final sum is rounded, so per-item fractions add up before rounding.
        allProductsFee = roundFee(allProductsFee)
    }

    /**
     * Types other than the two below give 0. Example: FlatPercentItemTotal at 15 with
     * allProductsFee 80 gives 12; the result depends on allProductsFee being current.
     */
    fun calcVoucherAmountFor(promotion: Promotion): Float {
        var preferredAmountFlat = 0f
        when (promotion.type) {
            "FlatRate" -> preferredAmountFlat = promotion.preferredAmount.toFloat()
            "FlatPercentItemTotal" -> preferredAmountFlat = (allProductsFee
                    * (promotion.preferredFlatPercent.toFloat() / 100))
        }
        return roundFee(preferredAmountFlat)
    }

    /**
     * The runnable runs only after a valid promotion is stored and the fees are recomputed. An
     * invalid code shows a toast that includes the code, and a null result changes nothing.
     */
    fun applyPromotion(activity: Activity, promotionCode: String, runnable: Runnable) {
        JalvatroSDK.getInstance().restAPI
                .requestPromotion(promotionCode, object : NetResultReceiver<PromotionWrapper>() {
                    override fun onReceive(data: PromotionWrapper?) {
                        if (data != null) {
                            if (data.isValid) {
                                this@CheckOutOrder.promotion = data.promotion
                                this@CheckOutOrder.promotionCode = promotionCode
                                updateFee()
                                runnable.run()
                            } else {
                                Toast.makeText(activity, activity.getString(data.getErrorMessageRes(), promotionCode), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }).errorMsg(R.string.request_error).start(activity)
    }

    /**
     * BigDecimal(double) takes the exact binary value of the float, then rounds half-up to two
     * places; for example 12.3456 becomes 12.35.
     */
    private fun roundFee(fee: Float): Float {
        val bigDecimal = BigDecimal(fee.toDouble())
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * Builds a new ShoppingCart on every read, holding the same item objects as the selection.
     */
    val order: ShoppingCart
        get() {
            val shoppingCart = ShoppingCart()
            shoppingCart.shoppingCartItems.addAll(shoppingCartItems)
            return shoppingCart
        }
}
